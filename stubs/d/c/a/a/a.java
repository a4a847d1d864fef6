// Stand-in for androidx ArchTaskExecutor (obfuscated d.c.a.a.a): d_4 runs on the main thread, e on a background pool.
package d.c.a.a;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class a {
    public static Executor d_4 = command -> new Handler(Looper.getMainLooper()).post(command);

    public static Executor e = Executors.newFixedThreadPool(4, runnable -> {
        Thread thread = new Thread(runnable, "arch-io");
        thread.setDaemon(true);
        return thread;
    });
}
