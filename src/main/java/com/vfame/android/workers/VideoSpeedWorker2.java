/*
 * Changes a video's playback speed into a new file through VideoProcessor.changeSpeed. It mirrors
 * MediaWorker's handling while extending Worker directly: success on return, failure on
 * IOException.
 */
package com.vfame.android.workers;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.io.File;
import java.io.IOException;

import media.VideoProcessor;

/** Re-times the "input" video to "speed" times its pace into "output". */
public class VideoSpeedWorker2 extends Worker {
    public VideoSpeedWorker2(Context context, WorkerParameters params) {
        super(context, params);
    }

    @Override
    public Result doWork() {
        try {
            // A missing "speed" defaults to 1, which keeps the original pace.
            VideoProcessor.changeSpeed(new File(getInputData().getString("input")),
                    new File(getInputData().getString("output")), getInputData().getFloat("speed", 1f));
            return Result.success();
        } catch (IOException e) {
            return Result.failure();
        }
    }
}
