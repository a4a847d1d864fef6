package com.vfame.android.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Trimming the recorded video; the screen itself comes with the trimming work (issue 16). It is
 * handed the "video" path and the "song" file path with its "song_id".
 */
public class TrimmerActivity extends AppCompatActivity {
    public String videoPath;
    public String songPath;
    public int songId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        videoPath = getIntent().getStringExtra("video");
        songPath = getIntent().getStringExtra("song");
        songId = getIntent().getIntExtra("song_id", 0);
    }
}
