/*
 * Previews a recorded video and lets the user pick a filter from a horizontal list. The player
 * starts as soon as it is prepared, and each pick in FilterAdapter is stored in viewModel.
 * ApplyFilterClickListener gets this activity when apply is pressed, and the player is released in
 * onDestroy.
 */
package com.vfame.android.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.*;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.vfame.android.R;

import java.io.IOException;

import app.common.*;
import app.ui.listeners.*;

public class FilterActivity extends AppCompatActivity {
    public final SimpleExoPlayer player = new SimpleExoPlayer();
    /**
     * A plain holder rather than an androidx ViewModel, so the choice goes back to NONE whenever
     * the activity is recreated.
     */
    public final Choice viewModel = new Choice();
    public String videoPath;
    public int songId;

    public static class Choice {
        public VideoFilter filter = VideoFilter.NONE;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter);
        videoPath = getIntent().getStringExtra("video");
        songId = getIntent().getIntExtra("song_id", 0);
        try {
            player.setDataSource(videoPath);
            player.prepare();
            // Plays at once; an unreadable file skips straight to the catch without a preview.
            player.setPlayWhenReady(true);
        } catch (IOException ignored) {
            // No preview; the filter still applies.
        }
        RecyclerView filters = findViewById(R.id.filters);
        filters.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        filters.setAdapter(new FilterAdapter(filter -> viewModel.filter = filter));
        findViewById(R.id.apply).setOnClickListener(new ApplyFilterClickListener(this));
        findViewById(R.id.back).setOnClickListener(new BackClickListener(this));
    }

    @Override
    protected void onDestroy() {
        player.release();
        super.onDestroy();
    }
}
