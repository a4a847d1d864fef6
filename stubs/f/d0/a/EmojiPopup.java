// Stand-in for the emoji popup: no emoji grid; it only tracks showing and tells its listeners.
package f.d0.a;

import f.d0.a.z.*;

public class EmojiPopup {
    private final e_2 shownListener;
    private final d_2 dismissListener;
    private boolean showing;

    public EmojiPopup(e_2 shownListener, d_2 dismissListener) {
        this.shownListener = shownListener;
        this.dismissListener = dismissListener;
    }

    public void toggle() {
        if (showing) {
            dismiss();
        } else {
            showing = true;
            if (shownListener != null) shownListener.a();
        }
    }

    public void dismiss() {
        if (!showing) return;
        showing = false;
        if (dismissListener != null) dismissListener.a();
    }
}
