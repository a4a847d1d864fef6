package com.vfame.android.workers;

import android.content.Context;

import androidx.work.*;

import java.io.*;

import media.VideoProcessor;

/** Puts the "left" and "right" videos side by side as "output". */
public class SideBySideWorker extends MediaWorker {
    public SideBySideWorker(Context context, WorkerParameters params) {
        super(context, params);
    }

    @Override
    void run(Data in) throws IOException {
        // All three paths must be set. An IOException while rendering becomes a failed result in
        // MediaWorker.
        VideoProcessor.sideBySide(new File(in.getString("left")), new File(in.getString("right")), new File(in.getString("output")));
    }
}
