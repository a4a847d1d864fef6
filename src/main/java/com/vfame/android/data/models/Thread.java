package com.vfame.android.data.models;

import java.io.Serializable;

/** A chat thread with one other user; latest is its newest message, if any. */
public class Thread implements Serializable {
    public int id;
    public User user;
    /**
     * Check for null before showing a preview, because a thread may have no messages.
     */
    public Message latest;
}
