package com.vfame.android.data.models;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** A profile as the signed-in user sees it: me/blocked/blocking are relative to that user. */
public class User implements Serializable {
    /** Ids of the users the signed-in user follows, kept across list reloads; cleared on logout. */
    public static final Set<Integer> FOLLOWING = Collections.synchronizedSet(new HashSet<>());

    public int id;
    public String username;
    public String name;
    public String photo;
    public String email;
    public String phone;
    public String bio;
    public String location;
    public Double latitude;
    public Double longitude;
    public String redemptionMode;
    public String redemptionAddress;
    public List<UserLink> links = new ArrayList<>();
    public int followersCount;
    public int followingCount;
    public int clipsCount;
    public boolean verified;
    public boolean business;
    public boolean me;
    /** The other user blocks me. */
    public boolean blocked;
    /** I block the other user. */
    public boolean blocking;

    /**
     * Reads the shared FOLLOWING set rather than a field. The answer therefore survives refetching
     * this user and matches every User with the same id.
     */
    public boolean followed() {
        return FOLLOWING.contains(id);
    }

    /**
     * Updates the shared set, so the change shows on all User objects with this id, including ones
     * already on screen.
     */
    public void followed(boolean followed) {
        if (followed) {
            FOLLOWING.add(id);
        } else {
            FOLLOWING.remove(id);
        }
    }

    public static class UserLink implements Serializable {
        public String type;
        public String url;

        public UserLink(String type, String url) {
            this.type = type;
            this.url = url;
        }
    }
}
