package com.vfame.android.data.entities;

import java.io.Serializable;

/** A clip saved on the device to publish later (table drafts; id 0 = not stored yet). */
public class Draft implements Serializable {
    public int id;
    public String video;
    public String screenshot;
    public String preview;
    public String description;
    public String language;
    public boolean isPrivate;
    /**
     * A new draft allows comments and duets until the user turns them off; isPrivate starts false.
     */
    public boolean hasComments = true;
    public boolean allowDuet = true;
    public String ctaLabel;
    public String ctaLink;
    public String location;
    public Double latitude;
    public Double longitude;
    public Integer songId;
}
