package com.vfame.android.workers;

import android.content.Context;

import androidx.work.*;

import java.io.*;

import media.VideoProcessor;

/** Keeps the part of "input" from "start" to "end" (ms) as "output". */
public class TrimVideoWorker extends MediaWorker {
    public TrimVideoWorker(Context context, WorkerParameters params) {
        super(context, params);
    }

    @Override
    void run(Data in) throws IOException {
        // A missing "start" or "end" reads as 0 ms, so both must be put as longs to take effect.
        VideoProcessor.trim(new File(in.getString("input")), new File(in.getString("output")),
                in.getLong("start", 0), in.getLong("end", 0));
    }
}
