/*
 * Joins several video files, in the order they are listed, into one output file as a background
 * job, handing the work to VideoProcessor.join. An IOException from joining reports the work as
 * failed.
 */
package com.vfame.android.workers;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import media.VideoProcessor;

/** Joins the recorded segments ("inputs", paths separated by File.pathSeparator) into "output". */
public class JoinVideosWorker extends Worker {
    public JoinVideosWorker(Context context, WorkerParameters params) {
        super(context, params);
    }

    @Override
    public Result doWork() {
        List<File> inputs = new ArrayList<>();
        // The list is split on the platform path separator, so "a.mp4:b.mp4" becomes two files in
        // that order, and an empty string becomes one empty path.
        for (String path : getInputData().getString("inputs").split(File.pathSeparator))
            inputs.add(new File(path));
        try {
            VideoProcessor.join(inputs, new File(getInputData().getString("output")));
            return Result.success();
        } catch (IOException e) {
            return Result.failure();
        }
    }
}
