// Stand-in for AVLoadingIndicatorView (a spinner): b = start spinning, c = stop.
package com.wang.avi;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Extends ProgressBar here; the library's view extends View.
 */
public class AVLoadingIndicatorView extends ProgressBar {
    public AVLoadingIndicatorView(Context context) {
        super(context);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void b() {
        setIndeterminate(true);
    }

    public void c() {
        setIndeterminate(false);
    }
}
