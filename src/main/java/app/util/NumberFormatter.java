/*
 * Turns counts and durations into short display strings, always with Locale.US so the decimal mark
 * is a dot.
 */
package app.util;

import java.util.Locale;

public final class NumberFormatter {
    private NumberFormatter() {
    }

    /** A compact count: 999, 1.2K, 3.4M. */
    public static String format(long count) {
        if (count < 1000) {
            return String.valueOf(count);
        }
        double value = count;
        String units = "KMB";
        int unit = -1;
        // Stops at B, so 5,000,000,000,000 gives "5000B".
        while (value >= 1000 && unit < units.length() - 1) {
            value /= 1000;
            unit++;
        }
        // Rounds down, not to nearest: 1999 becomes 1.999 and then "1.9K". A trailing ".0" is cut,
        // so 2000 gives "2K".
        String text = String.format(Locale.US, "%.1f", Math.floor(value * 10) / 10);
        return (text.endsWith(".0") ? text.substring(0, text.length() - 2) : text) + units.charAt(unit);
    }

    /** Milliseconds as m:ss, e.g. 75000 -> 1:15. */
    public static String formatDuration(long millis) {
        long seconds = millis / 1000;
        // Minutes are not capped at 59: 3,725,000 ms gives "62:05".
        return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60);
    }
}
