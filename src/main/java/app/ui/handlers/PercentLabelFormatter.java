/*
 * Slider label formatter that shows a value as a whole percentage, for example 100 as "100%" and
 * 55.7, truncated by the cast, as "55%"; the doubled percent sign prints a literal percent.
 */
package app.ui.handlers;

import java.util.Locale;
import com.google.android.material.slider.LabelFormatter;

public final class PercentLabelFormatter implements LabelFormatter {

    public static final PercentLabelFormatter INSTANCE = new PercentLabelFormatter();

    @Override
    public final String getFormattedValue(final float value) {
        return String.format(Locale.US, "%d%%", (int) value);
    }

}
