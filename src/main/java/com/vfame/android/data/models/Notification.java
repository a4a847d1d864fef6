package com.vfame.android.data.models;

import java.io.Serializable;

/**
 * An event about the signed-in user; user and type say who did what.
 */
public class Notification implements Serializable {
    public int id;
    /** Who caused it (the follower, liker, commenter, ...). */
    public User user;
    /** follow, like, comment, mention, message or gift. */
    public String type;
    public Clip clip;
    public boolean seen;
    public long createdAt;
}
