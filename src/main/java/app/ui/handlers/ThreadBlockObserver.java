/*
 * Keeps a messages screen's block status line in step with the current thread. There are four
 * cases, built from the other user's blocked and blocking flags: both set shows the two-way
 * message; blocked alone shows a plain message; blocking alone shows the blocking message; neither
 * hides the line. The two blocking messages embed the unblock label and make it tappable through
 * the fragment's unblockSpan. A null thread also hides the line.
 */
package app.ui.handlers;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.vfame.android.R;
import com.vfame.android.data.models.User;
import com.vfame.android.fragments.MessagesFragment;

public final class ThreadBlockObserver implements Observer {
    public ThreadBlockObserver(MessagesFragment fragment,
                               TextView statusText) {
        this.fragment = fragment;
        this.statusText = statusText;
    }

    @Override
    public final void onChanged(Object obj) {
        com.vfame.android.data.models.Thread thread = (com.vfame.android.data.models.Thread) obj;
        if (thread != null) {
            User user = thread.user;
            // thread.user must be non-null whenever the thread is non-null, because its flags are
            // read directly.
            boolean blocked = user.blocked;
            String label;
            String message;
            SpannableString spannable;
            if (blocked && user.blocking) {
                label = fragment.getString(R.string.unblock_label);
                message = fragment.getString(R.string.message_blocking_both, label);
                spannable = new SpannableString(message);
            } else {
                // Blocked alone shows plain text with nothing clickable; the early return skips
                // the span setup below.
                if (blocked) {
                    statusText.setText(R.string.message_blocked);
                    statusText.setVisibility(View.VISIBLE);
                    return;
                }
                // With neither flag set, the line is hidden.
                if (!user.blocking) {
                    statusText.setVisibility(View.GONE);
                    return;
                }
                label = fragment.getString(R.string.unblock_label);
                message = fragment.getString(R.string.message_blocking, label);
                spannable = new SpannableString(message);
            }
            // Makes the "unblock" label inside the message clickable.
            ClickableSpan span = fragment.unblockSpan;
            // The span covers the first occurrence of the label. For example, label "Unblock"
            // found at index 12 is spanned from 12 to 19. A message that lacks the label gives -1,
            // and setSpan then throws.
            int start = message.indexOf(label);
            int labelStart = message.indexOf(label);
            spannable.setSpan(span, start, label.length() + labelStart, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan.
            statusText.setMovementMethod(LinkMovementMethod.getInstance());
            // BufferType.SPANNABLE keeps the span in the text the view stores.
            statusText.setText(spannable, TextView.BufferType.SPANNABLE);
            statusText.setVisibility(View.VISIBLE);
            return;
        }
        // A null thread, such as before one has loaded, hides the line.
        statusText.setVisibility(View.GONE);
    }

    public final MessagesFragment fragment;
    public final TextView statusText;
}
