/*
 * A chat message: its sender, its body or sticker, and its creation time.
 */
package com.vfame.android.data.models;

import java.io.Serializable;

public class Message implements Serializable {
    public int id;
    public User user;
    public String body;
    public Sticker sticker;
    public long createdAt;
}
