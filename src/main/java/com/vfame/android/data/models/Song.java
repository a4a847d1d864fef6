package com.vfame.android.data.models;

import java.io.Serializable;

public class Song implements Serializable {
    public int id;
    public String title;
    public String artist;
    public String audio;
    public String cover;
    public int clipsCount;
}
