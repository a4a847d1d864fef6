// Stand-in for the emoji popup's dismiss listener.
package com.vanniktech.emoji.listeners;

public interface OnEmojiPopupDismissListener {
    void onEmojiPopupDismiss();
}
