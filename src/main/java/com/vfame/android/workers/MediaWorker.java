/*
 * Base for the media workers: doWork passes the input Data to the subclass's run and maps normal
 * completion to success and an IOException to failure.
 */
package com.vfame.android.workers;

import android.content.Context;

import androidx.work.*;

import java.io.IOException;

abstract class MediaWorker extends Worker {
    MediaWorker(Context context, WorkerParameters params) {
        super(context, params);
    }

    abstract void run(Data in) throws IOException;

    @Override
    public Result doWork() {
        try {
            run(getInputData());
            return Result.success();
        } catch (IOException e) {
            return Result.failure();
        }
    }
}
