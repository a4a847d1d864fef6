/*
 * A serializable clip with its author, song, media links, text, place, flags and counters. Whether
 * the signed-in user liked it lives in the shared LIKED set keyed by id rather than in the object,
 * so every copy of the same clip, deserialized ones included, reads the same state.
 */
package com.vfame.android.data.models;

import java.io.Serializable;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class Clip implements Serializable {
    /** Ids of the clips the signed-in user liked; cleared on logout. */
    public static final Set<Integer> LIKED = Collections.synchronizedSet(new HashSet<>());

    public int id;
    public User user;
    public Song song;
    public String video;
    public String screenshot;
    public String preview;
    public String description;
    public String language;
    public String location;
    public Double latitude;
    public Double longitude;
    public boolean _private;
    public boolean comments;
    public boolean duet;
    public String ctaLabel;
    public String ctaLink;
    public int likesCount;
    public int commentsCount;
    public int viewsCount;

    /**
     * The id is boxed into the synchronized set, so repeated adds or removes do nothing more.
     */
    public void liked(boolean liked) {
        if (liked) {
            LIKED.add(id);
        } else {
            LIKED.remove(id);
        }
    }
}
