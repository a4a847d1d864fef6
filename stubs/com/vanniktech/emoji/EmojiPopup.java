// Stand-in for the emoji popup: no emoji grid; it only tracks showing and tells its listeners.
package com.vanniktech.emoji;

import com.vanniktech.emoji.listeners.*;

public class EmojiPopup {
    private final OnEmojiPopupShownListener shownListener;
    private final OnEmojiPopupDismissListener dismissListener;
    private boolean showing;

    /**
     * Built directly here; the library builds it with EmojiPopup.Builder around a root view.
     */
    public EmojiPopup(OnEmojiPopupShownListener shownListener, OnEmojiPopupDismissListener dismissListener) {
        this.shownListener = shownListener;
        this.dismissListener = dismissListener;
    }

    public void toggle() {
        if (showing) {
            dismiss();
        } else {
            showing = true;
            if (shownListener != null) shownListener.onEmojiPopupShown();
        }
    }

    public void dismiss() {
        if (!showing) return;
        showing = false;
        if (dismissListener != null) dismissListener.onEmojiPopupDismiss();
    }
}
