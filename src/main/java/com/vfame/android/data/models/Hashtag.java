/*
 * A hashtag name, with how many clips carry it.
 */
package com.vfame.android.data.models;

import java.io.Serializable;

public class Hashtag implements Serializable {
    public String name;
    public int clipsCount;
}
