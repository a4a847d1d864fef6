// Stand-in for androidx WorkManagerImpl: runs workers on a pool, WorkInfo by LiveData per id.
package androidx.work.impl;

import android.content.Context;

import androidx.work.*;

import d.l0.r_2;
import d.l0.w.l_2;

import java.util.*;
import java.util.concurrent.*;
import androidx.lifecycle.MutableLiveData;

public class WorkManagerImpl {
    private static l_2 instance;

    private final Context context;
    private final ExecutorService executor = Executors.newFixedThreadPool(2, r -> {
        Thread thread = new Thread(r, "WorkManager");
        thread.setDaemon(true);
        return thread;
    });
    private final Map<UUID, MutableLiveData<WorkInfo>> infos = new ConcurrentHashMap<>();

    protected WorkManagerImpl(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized WorkManagerImpl getInstance(Context context) {
        // A new application (each test) gets a new engine.
        if (instance == null || ((WorkManagerImpl) instance).context != context.getApplicationContext()) {
            instance = new l_2(context);
        }
        return instance;
    }

    public void enqueue(WorkRequest request) {
        UUID id = request.mId;
        Data input = request.spec.inputData();
        publish(id, WorkInfo.State.ENQUEUED);
        executor.execute(() -> {
            publish(id, WorkInfo.State.RUNNING);
            ListenableWorker.Result result;
            try {
                ListenableWorker worker = request.spec.workerClass
                        .getConstructor(Context.class, WorkerParameters.class)
                        .newInstance(context, new WorkerParameters(input));
                result = worker.startWork();
            } catch (Exception e) {
                result = ListenableWorker.Result.failure();
            }
            publish(id, result != null && result.success ? WorkInfo.State.SUCCEEDED : WorkInfo.State.FAILED);
        });
    }

    public MutableLiveData<WorkInfo> getWorkInfoByIdLiveData(UUID id) {
        return infos.computeIfAbsent(id, k -> new MutableLiveData<>());
    }

    public MutableLiveData<WorkInfo> e(UUID id) {
        return getWorkInfoByIdLiveData(id);
    }

    // r_2 is also a WorkInfo, so observers of either name can read it.
    private void publish(UUID id, WorkInfo.State state) {
        getWorkInfoByIdLiveData(id).postValue(new r_2(state));
    }
}
