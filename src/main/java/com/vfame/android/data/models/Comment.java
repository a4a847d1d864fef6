/*
 * A comment: its author, its text or sticker, and its creation time.
 */
package com.vfame.android.data.models;

import java.io.Serializable;

public class Comment implements Serializable {
    public int id;
    public User user;
    public String text;
    public Sticker sticker;
    public long createdAt;
}
