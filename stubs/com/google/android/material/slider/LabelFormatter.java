// Stand-in for Material LabelFormatter under its real name.
package com.google.android.material.slider;

public interface LabelFormatter extends f.p.b.e.x.c_2 {
    String getFormattedValue(float value);

    @Override
    default String a(float value) {
        return getFormattedValue(value);
    }
}
