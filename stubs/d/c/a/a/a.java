// Stand-in for androidx ArchTaskExecutor (obfuscated): d_4 = main thread, e = background pool.
package d.c.a.a;

import android.os.*;

import java.util.concurrent.*;

public class a {
    public static Executor d_4 = command -> new Handler(Looper.getMainLooper()).post(command);

    public static Executor e = Executors.newFixedThreadPool(4, runnable -> {
        Thread thread = new Thread(runnable, "arch-io");
        thread.setDaemon(true);
        return thread;
    });
}
