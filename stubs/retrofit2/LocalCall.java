// Stand-in for an OkHttp-backed Retrofit call: runs a local Callable off the main thread and
// calls back on the main thread, the way Retrofit's enqueue does.
package retrofit2;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public class LocalCall<T> implements Call<T> {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "LocalCall");
        thread.setDaemon(true);
        return thread;
    });
    private static final AtomicInteger PENDING = new AtomicInteger();

    private final Callable<Response<T>> work;

    public LocalCall(Callable<Response<T>> work) {
        this.work = work;
    }

    /** Calls enqueued whose callback has not run yet (lets a test wait for the network). */
    public static int pending() {
        return PENDING.get();
    }

    @Override
    public void E(s.f_2<T> callback) {
        PENDING.incrementAndGet();
        Handler main = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(() -> {
            Response<T> response = null;
            Throwable failure = null;
            try {
                response = work.call();
            } catch (Throwable t) {
                failure = t;
            }
            final Response<T> r = response;
            final Throwable f = failure;
            main.post(() -> {
                try {
                    if (f != null) {
                        callback.a(this, f);
                    } else {
                        callback.b(this, r);
                    }
                } finally {
                    PENDING.decrementAndGet();
                }
            });
        });
    }
}
