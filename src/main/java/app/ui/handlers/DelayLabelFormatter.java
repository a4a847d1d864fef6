package app.ui.handlers;

import java.util.Locale;

public final class DelayLabelFormatter implements f.p.b.e.x.c_2 {

    public static final DelayLabelFormatter INSTANCE = new DelayLabelFormatter();

    @Override
    public final String a(final float value) {
        // The int cast runs before the subtraction. The default 2500 reads "0ms" and 3000 reads
        // "500ms".
        return String.format(Locale.US, "%dms", (int) value - 2500);
    }

}
