// Stand-in for Material LabelFormatter.
package com.google.android.material.slider;

public interface LabelFormatter {
    String getFormattedValue(float value);
}
