/*
 * Slider label formatter that shows a value as a millisecond offset from 2500, for example 3000 as
 * "500ms", 2500 as "0ms" and 2000 as "-500ms".
 */
package app.ui.handlers;

import java.util.Locale;
import com.google.android.material.slider.LabelFormatter;

public final class DelayLabelFormatter implements LabelFormatter {

    public static final DelayLabelFormatter INSTANCE = new DelayLabelFormatter();

    @Override
    public final String getFormattedValue(final float value) {
        // The cast truncates before subtracting, so 2600.9 becomes 2600 and is shown as "100ms".
        return String.format(Locale.US, "%dms", (int) value - 2500);
    }

}
