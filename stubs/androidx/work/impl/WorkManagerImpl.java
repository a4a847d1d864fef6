// Stand-in for androidx WorkManagerImpl: runs workers on a pool, WorkInfo by LiveData per id.
package androidx.work.impl;

import android.content.Context;

import androidx.work.*;

import java.util.*;
import java.util.concurrent.*;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

public class WorkManagerImpl {
    private static WorkManagerImpl instance;

    private final Context context;
    /**
     * Work runs on two daemon threads and is not persisted, unlike the library, which stores
     * requests and survives process death.
     */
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
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new WorkManagerImpl(context);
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
                // Only a public constructor taking Context and WorkerParameters is used, while the
                // library goes through a WorkerFactory.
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

    public LiveData<WorkInfo> getWorkInfoByIdLiveData(UUID id) {
        return infos.computeIfAbsent(id, k -> new MutableLiveData<>());
    }

    private void publish(UUID id, WorkInfo.State state) {
        infos.computeIfAbsent(id, k -> new MutableLiveData<>()).postValue(new WorkInfo(state));
    }
}
