package app.util;

import android.content.Context;

import androidx.work.*;
import androidx.work.impl.WorkManagerImpl;

import java.util.Map;

public final class Work {
    /** Runs worker once with inputs; the LiveData follows the work. */
    public static d.r.t<WorkInfo> start(Context context, Class<? extends ListenableWorker> worker, Map<String, ?> inputs) {
        WorkRequest.Builder builder = new OneTimeWorkRequest.Builder(worker);
        builder.b.e = new Data(inputs);
        WorkRequest request = builder.a();
        WorkManagerImpl manager = WorkManagerImpl.getInstance(context);
        manager.enqueue(request);
        return manager.e(request.a);
    }
}
