/*
 * An id and name pair for a section of articles.
 */
package com.vfame.android.data.models;

import java.io.Serializable;

public class ArticleSection implements Serializable {
    public int id;
    public String name;
}
