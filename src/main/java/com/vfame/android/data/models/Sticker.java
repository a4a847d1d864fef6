/*
 * A sticker's name and image, grouped by sectionId.
 */
package com.vfame.android.data.models;

import java.io.Serializable;

public class Sticker implements Serializable {
    public int id;
    public int sectionId;
    public String name;
    public String image;
}
