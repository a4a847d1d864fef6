/*
 * Applies a named VideoFilter to a video through VideoProcessor.filter. MediaWorker maps an
 * IOException to failure.
 */
package com.vfame.android.workers;

import android.content.Context;

import androidx.work.*;

import java.io.*;

import app.common.VideoFilter;
import media.VideoProcessor;

/** Renders "input" through the VideoFilter named "filter" as "output". */
public class VideoFilterWorker extends MediaWorker {
    public VideoFilterWorker(Context context, WorkerParameters params) {
        super(context, params);
    }

    @Override
    void run(Data in) throws IOException {
        // valueOf accepts only the exact name of an enum constant, so the name passed on is always
        // one of VideoFilter's own.
        VideoFilter filter = VideoFilter.valueOf(in.getString("filter"));
        VideoProcessor.filter(new File(in.getString("input")), new File(in.getString("output")), filter.name());
    }
}
