/*
 * Text span that makes part of a text act as a link: tapping it passes the stored text to
 * MainActivity.handleLink, and drawing paints it in the paint's link color with an underline.
 */
package app.ui.listeners;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.vfame.android.activities.MainActivity;

public class ClickableLinkSpan extends ClickableSpan {
    public final MainActivity activity;
    public final String text;

    public ClickableLinkSpan(final MainActivity activity, final String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void onClick(final View widget) {
        // Every span passes the same fixed null and false arguments; only the text differs.
        this.activity.handleLink(this.text, null, false);
    }

    @Override
    public void updateDrawState(final TextPaint ds) {
        // The base styling is applied first so that the color and underline set next take
        // precedence.
        super.updateDrawState(ds);
        ds.setColor(ds.linkColor);
        ds.setUnderlineText(true);
    }
}
