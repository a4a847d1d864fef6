package com.vfame.android.data.models;

import java.io.Serializable;

/** A discover section: a named group of clips. */
public class ClipSection implements Serializable {
    /**
     * The id and display name of one group of clips.
     */
    public int id;
    public String name;
}
