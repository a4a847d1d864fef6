// Stand-in for a Retrofit call: runs a local Callable off the main thread, calls back on main.
package retrofit2;

import android.os.*;

import java.util.concurrent.*;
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

    public static int pending() {
        return PENDING.get();
    }

    /** Runs the request on the calling thread. */
    @Override
    public Response<T> execute() throws java.io.IOException {
        try {
            return work.call();
        } catch (Exception e) {
            throw new java.io.IOException(e);
        }
    }

    /**
     * Each execute or enqueue runs the work again, where Retrofit throws when a call is reused.
     */
    @Override
    public void enqueue(Callback<T> callback) {
        PENDING.incrementAndGet();
        Handler main = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(() -> {
            Runnable answer;
            try {
                Response<T> r = work.call();
                answer = () -> callback.onResponse(this, r);
            } catch (Throwable t) {
                answer = () -> callback.onFailure(this, t);
            }
            Runnable a = answer;
            main.post(() -> {
                try {
                    a.run();
                } finally {
                    PENDING.decrementAndGet();
                }
            });
        });
    }
}
