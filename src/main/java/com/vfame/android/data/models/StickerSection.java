/*
 * An id and name for a group of stickers.
 */
package com.vfame.android.data.models;

import java.io.Serializable;

public class StickerSection implements Serializable {
    public int id;
    public String name;
}
