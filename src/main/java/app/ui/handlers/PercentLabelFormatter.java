package app.ui.handlers;

import java.util.Locale;

public final class PercentLabelFormatter implements f.p.b.e.x.c_2 {

    public static final PercentLabelFormatter INSTANCE = new PercentLabelFormatter();

    @Override
    public final String a(final float value) {
        // Truncates toward zero, so 99.7 reads "99%". "%%" prints a literal percent sign.
        return String.format(Locale.US, "%d%%", (int) value);
    }

}
