package com.vfame.android.data.models;

import java.io.Serializable;
import java.util.List;

/**
 * A sound that clips can be recorded with; audio is downloaded and handed to the recorder.
 */
public class Song implements Serializable {
    public int id;
    public String title;
    public String artist;
    public String audio;
    public String cover;
    public int clipsCount;
    /** The song's clips, as the song page gets them. */
    public List<Clip> clips;
}
