/*
 * Extends the recorder for duets. The chosen clip plays in a VideoView on the left half of the
 * screen, and the camera preview is pushed to the right half. Recording start and pause also start
 * and pause the clip. Each finished take is combined with the clip by SideBySideWorker before the
 * normal take handling runs on the combined file.
 */
package com.vfame.android.activities;

import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.VideoView;

import androidx.work.WorkInfo;

import com.vfame.android.data.models.Song;
import com.vfame.android.workers.SideBySideWorker;

import java.io.File;
import java.util.Map;

import app.util.FileUtils;
import app.util.Work;

/**
 * The recorder beside a clip ("video", a local file): the clip plays next to the camera while
 * recording, its sound is the recording's, and the take goes on beside it in one video.
 */
public class DuetRecorderActivity extends RecorderActivity {
    public VideoView video;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri uri = getIntent().getParcelableExtra("video");
        video = new VideoView(this);
        video.setVideoURI(uri);
        // On a 1080 px wide screen the clip gets 540 px and the camera a 540 px left margin.
        int half = getResources().getDisplayMetrics().widthPixels / 2;
        ((ViewGroup) cameraView.getParent()).addView(video, 1, new FrameLayout.LayoutParams(half, ViewGroup.LayoutParams.MATCH_PARENT));
        ((FrameLayout.LayoutParams) cameraView.getLayoutParams()).leftMargin = half;
        setSong(new Song(), uri.getPath());
    }

    @Override
    public void toggleRecording() {
        super.toggleRecording();
        // Checked after super has toggled, so the clip follows the camera's new recording state.
        if (cameraView.isTakingVideo())
            video.start();
        else
            video.pause();
    }

    @Override
    public void onVideoReady(String take) {
        File output = FileUtils.createFile(getCacheDir(), ".mp4");
        Work.start(this, SideBySideWorker.class, Map.of("left", ((Uri) getIntent().getParcelableExtra("video")).getPath(),
                "right", take, "output", output.getAbsolutePath())).observe(this, info -> {
            // Only success passes the combined file on; after a failed or cancelled merge,
            // super.onVideoReady is never called for that take.
            if (info.getState() == WorkInfo.State.SUCCEEDED)
                super.onVideoReady(output.getAbsolutePath());
        });
    }
}
