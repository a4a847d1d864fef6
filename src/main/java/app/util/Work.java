/*
 * Enqueues a one-time WorkManager request with the given map as its input Data. It returns
 * LiveData of that request's WorkInfo, so callers observe its progress and result.
 */
package app.util;

import android.content.Context;

import androidx.work.*;
import androidx.work.impl.WorkManagerImpl;

import java.util.Map;
import androidx.lifecycle.LiveData;

public final class Work {
    /** Runs worker once with inputs; the LiveData follows the work. */
    public static LiveData<WorkInfo> start(Context context, Class<? extends ListenableWorker> worker, Map<String, ?> inputs) {
        WorkRequest.Builder builder = new OneTimeWorkRequest.Builder(worker);
        builder.mWorkSpec.input = new Data(inputs);
        WorkRequest request = builder.build();
        WorkManagerImpl manager = WorkManagerImpl.getInstance(context);
        manager.enqueue(request);
        // Looked up by this request's id, so the LiveData reports only this work.
        return manager.getWorkInfoByIdLiveData(request.getId());
    }
}
