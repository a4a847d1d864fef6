/*
 * Slider label formatter that truncates the float value to a long and shows it through
 * NumberFormatter.formatDuration; for example, 1500.9 becomes 1500.
 */
package app.ui.listeners;

import com.google.android.material.slider.LabelFormatter;

import app.util.NumberFormatter;

public final class SeekLabelFormatter implements LabelFormatter {
    public static final SeekLabelFormatter instance = new SeekLabelFormatter();

    @Override
    public final String getFormattedValue(final float value) {
        return NumberFormatter.formatDuration((long) value);
    }
}
