// Stand-in for androidx ArchTaskExecutor: the main thread and a background pool.
package androidx.arch.core.executor;

import android.os.*;

import java.util.concurrent.*;

public class ArchTaskExecutor {
    private static final Executor MAIN = command -> new Handler(Looper.getMainLooper()).post(command);

    private static final Executor IO = Executors.newFixedThreadPool(4, runnable -> {
        Thread thread = new Thread(runnable, "arch-io");
        thread.setDaemon(true);
        return thread;
    });

    public static Executor getMainThreadExecutor() {
        return MAIN;
    }

    public static Executor getIOThreadExecutor() {
        return IO;
    }
}
