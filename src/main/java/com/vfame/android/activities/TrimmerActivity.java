/*
 * Trims the incoming video to the range set by two sliders. It runs TrimVideoWorker into a new
 * cache .mp4 behind a non-cancellable dialog, and MergeWorkObserver gets the work updates along
 * with the output file. proceed opens FilterActivity or UploadActivity, chosen by a boolean
 * resource, with the new path and the song id, then closes this screen.
 */
package com.vfame.android.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.slider.Slider;
import com.vfame.android.R;
import com.vfame.android.workers.TrimVideoWorker;

import java.io.*;
import java.util.Map;

import app.ui.listeners.*;
import app.util.*;
import lib.common.LoadingDialog;
import media.VideoProcessor;

/** Keeps the part of the "video" between two sliders; its "song" file and "song_id" go on with it. */
public class TrimmerActivity extends AppCompatActivity {
    public String videoPath;
    public String songPath;
    public int songId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trimmer);
        videoPath = getIntent().getStringExtra("video");
        songPath = getIntent().getStringExtra("song");
        // Reads 0 when the extra is missing.
        songId = getIntent().getIntExtra("song_id", 0);
        Slider start = findViewById(R.id.start), end = findViewById(R.id.end);
        try {
            // Both sliders span the whole duration, cast to int in whatever units
            // VideoProcessor.duration returns; the end starts at full length, so untouched sliders
            // keep the whole video.
            int length = (int) VideoProcessor.duration(new File(videoPath));
            start.setMax(length);
            end.setMax(length);
            end.setValue(length);
        } catch (IOException e) {
            // finish() only schedules closing; the lines below still run.
            finish();
        }
        start.setLabelFormatter(SeekLabelFormatter.instance);
        end.setLabelFormatter(SeekLabelFormatter.instance);
        findViewById(R.id.done).setOnClickListener(v -> {
            LoadingDialog dialog = new LoadingDialog(this).setLabel(getString(R.string.progress_title)).setCancellable(false).show();
            File output = FileUtils.createFile(getCacheDir(), ".mp4");
            // Slider values are floats, cast to long for the worker's start and end inputs.
            Work.start(this, TrimVideoWorker.class, Map.of("input", videoPath, "output", output.getAbsolutePath(),
                    "start", (long) start.getValue(), "end", (long) end.getValue()))
                    .observe(this, new MergeWorkObserver(this, dialog, output));
        });
    }

    public void proceed(File video) {
        // FilterActivity when filters_enabled is true, UploadActivity otherwise; only the video
        // path and song id go on, not songPath.
        boolean filters = getResources().getBoolean(R.bool.filters_enabled);
        startActivity(new Intent(this, filters ? FilterActivity.class : UploadActivity.class)
                .putExtra("video", video.getAbsolutePath()).putExtra("song_id", songId));
        finish();
    }
}
