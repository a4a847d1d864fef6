// Stand-in for the emoji popup's shown listener.
package com.vanniktech.emoji.listeners;

public interface OnEmojiPopupShownListener {
    void onEmojiPopupShown();
}
