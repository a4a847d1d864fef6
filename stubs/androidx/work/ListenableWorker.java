// Stand-in for androidx.work.ListenableWorker: a unit of background work with its context and input.
package androidx.work;

import android.content.Context;

import java.util.UUID;

public abstract class ListenableWorker {
    private final Context context;
    private final WorkerParameters params;

    public ListenableWorker(Context context, WorkerParameters params) {
        this.context = context.getApplicationContext();
        this.params = params;
    }

    public final Context getApplicationContext() {
        return context;
    }

    public final Data getInputData() {
        return params.inputData;
    }

    public final UUID getId() {
        return params.id;
    }

    /** Runs the work on the calling (background) thread. */
    public abstract Result startWork();

    /** The outcome of a worker: success with output data, or failure. */
    public static class Result {
        public final boolean success;
        public final Data outputData;

        private Result(boolean success, Data outputData) {
            this.success = success;
            this.outputData = outputData;
        }

        public static Result success() {
            return success(new Data(java.util.Collections.emptyMap()));
        }

        public static Result success(Data outputData) {
            return new Result(true, outputData);
        }

        public static Result failure() {
            return failure(new Data(java.util.Collections.emptyMap()));
        }

        public static Result failure(Data outputData) {
            return new Result(false, outputData);
        }
    }
}
