// Stand-in for the emoji keyboard popup: no emoji grid, it only tracks showing/dismissed and tells
// its listeners, so the screens can swap their emoji/keyboard icons.
package f.d0.a;

import f.d0.a.z.d_2;
import f.d0.a.z.e_2;

public class EmojiPopup {
    private final e_2 shownListener;
    private final d_2 dismissListener;
    private boolean showing;

    public EmojiPopup(e_2 shownListener, d_2 dismissListener) {
        this.shownListener = shownListener;
        this.dismissListener = dismissListener;
    }

    public boolean isShowing() {
        return showing;
    }

    public void toggle() {
        if (showing) {
            dismiss();
        } else {
            showing = true;
            if (shownListener != null) {
                shownListener.a();
            }
        }
    }

    public void dismiss() {
        if (showing) {
            showing = false;
            if (dismissListener != null) {
                dismissListener.a();
            }
        }
    }
}
