/*
 * An article record: title, snippet and url, with an id and a sectionId.
 */
package com.vfame.android.data.models;

import java.io.Serializable;

public class Article implements Serializable {
    public int id;
    public int sectionId;
    public String title;
    public String snippet;
    public String url;
}
