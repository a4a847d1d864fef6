/*
 * Runnable that shows in a TextView the whole seconds of a millisecond value fixed at
 * construction, plus one.
 */
package app.ui.listeners;

import android.widget.TextView;

import java.util.concurrent.TimeUnit;

public final class CountdownTickTask implements Runnable {

    public final TextView textView;
    public final long startTime;

    public CountdownTickTask(TextView textView, long startTime) {
        this.textView = textView;
        this.startTime = startTime;
    }

    @Override
    public final void run() {
        // Seconds are truncated, so 2500 ms gives 2 and shows "3", while 0 ms shows "1".
        this.textView.setText(String.valueOf(1 + TimeUnit.MILLISECONDS.toSeconds(this.startTime)));
    }
}
