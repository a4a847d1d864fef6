package app.util;

import android.content.Context;

import androidx.work.*;
import androidx.work.impl.WorkManagerImpl;

import java.util.Map;
import androidx.lifecycle.MutableLiveData;

public final class Work {
    /** Runs worker once with inputs; the LiveData follows the work. */
    public static MutableLiveData<WorkInfo> start(Context context, Class<? extends ListenableWorker> worker, Map<String, ?> inputs) {
        WorkRequest.Builder builder = new OneTimeWorkRequest.Builder(worker);
        builder.b.e = new Data(inputs);
        WorkRequest request = builder.a();
        WorkManagerImpl manager = WorkManagerImpl.getInstance(context);
        manager.enqueue(request);
        return manager.e(request.a);
    }
}
