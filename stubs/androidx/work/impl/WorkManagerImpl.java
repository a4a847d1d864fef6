// Stand-in for androidx WorkManagerImpl: runs each enqueued worker on a background executor and
// publishes its WorkInfo (ENQUEUED, RUNNING, then SUCCEEDED or FAILED) through a LiveData per id.
// d.l0.w.l_2 is the same engine under the obfuscated names.
package androidx.work.impl;

import android.content.Context;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;
import androidx.work.WorkRequest;
import androidx.work.WorkerParameters;

import d.l0.r_2;
import d.l0.w.l_2;

import java.util.Collections;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class WorkManagerImpl {
    private static l_2 instance;

    private final Context context;
    private final ExecutorService executor = Executors.newFixedThreadPool(2, r -> {
        Thread thread = new Thread(r, "WorkManager");
        thread.setDaemon(true);
        return thread;
    });
    private final Map<UUID, d.r.t<WorkInfo>> infos = new ConcurrentHashMap<>();

    protected WorkManagerImpl(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized WorkManagerImpl getInstance(Context context) {
        // A new application (as in each test) gets a new engine.
        if (instance == null || ((WorkManagerImpl) instance).context != context.getApplicationContext()) {
            instance = new l_2(context);
        }
        return instance;
    }

    public void enqueue(WorkRequest request) {
        UUID id = request.mId;
        Data input = request.spec.inputData();
        publish(id, WorkInfo.State.ENQUEUED, null);
        executor.execute(() -> {
            publish(id, WorkInfo.State.RUNNING, null);
            ListenableWorker.Result result;
            try {
                ListenableWorker worker = request.spec.workerClass
                        .getConstructor(Context.class, WorkerParameters.class)
                        .newInstance(context, new WorkerParameters(id, input));
                result = worker.startWork();
            } catch (Exception e) {
                result = ListenableWorker.Result.failure();
            }
            boolean ok = result != null && result.success;
            publish(id, ok ? WorkInfo.State.SUCCEEDED : WorkInfo.State.FAILED, result == null ? null : result.outputData);
        });
    }

    public d.r.t<WorkInfo> getWorkInfoByIdLiveData(UUID id) {
        return infos.computeIfAbsent(id, k -> new d.r.t<>());
    }

    public d.r.t<WorkInfo> e(UUID id) {
        return getWorkInfoByIdLiveData(id);
    }

    private void publish(UUID id, WorkInfo.State state, Data output) {
        Data out = output != null ? output : new Data(Collections.emptyMap());
        // r_2 is also a WorkInfo, so observers of either name can read it.
        getWorkInfoByIdLiveData(id).j(new r_2(id, state, out));
    }
}
