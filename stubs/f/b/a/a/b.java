// Stand-in for Play Billing's BillingClientImpl. There is no store: every purchase flow answers
// USER_CANCELED with no purchase, unless a test queued one with queueTestPurchase (a test-only
// hook; nothing in the app calls it). Purchases returned are owned until consumed.
package f.b.a.a;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class b extends a {
    private static final ArrayDeque<Purchase> testPurchases = new ArrayDeque<>();
    final Handler main = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener listener;
    private final Set<String> owned = Collections.synchronizedSet(new HashSet<>());
    private ExecutorService executor;

    public b(Context context, PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    /** Test-only: the next purchase flow returns this purchase. */
    public static synchronized void queueTestPurchase(Purchase purchase) {
        testPurchases.add(purchase);
    }

    private static synchronized Purchase nextTestPurchase() {
        return testPurchases.poll();
    }

    public void startConnection(Runnable onSetupFinished) {
        if (executor == null) executor = Executors.newSingleThreadExecutor(r -> {
            Thread t = new Thread(r, "billing");
            t.setDaemon(true);
            return t;
        });
        main.post(onSetupFinished);
    }

    public void endConnection() {
        if (executor != null) executor.shutdown();
        executor = null;
    }

    /** isReady */
    public boolean a() {
        return executor != null;
    }

    public e_2 launchBillingFlow(Activity activity, String productId) {
        if (!a()) return p_2.j;
        Purchase purchase = nextTestPurchase();
        if (purchase != null) owned.add(purchase.a());
        main.post(() -> {
            if (purchase == null) listener.onPurchasesUpdated(p_2.USER_CANCELED, null);
            else listener.onPurchasesUpdated(p_2.OK, Collections.singletonList(purchase));
        });
        return p_2.OK;
    }

    boolean consume(String purchaseToken) {
        return owned.remove(purchaseToken);
    }

    /** Runs task in the background; onTimeout runs if it has not finished after timeoutMs. Null if not connected. */
    public Future<?> e(Callable<?> task, long timeoutMs, Runnable onTimeout) {
        if (!a()) return null;
        Future<?> future = executor.submit(task);
        main.postDelayed(() -> {
            if (!future.isDone()) {
                future.cancel(true);
                onTimeout.run();
            }
        }, timeoutMs);
        return future;
    }

    /** The service-disconnected result. */
    public e_2 c() {
        return p_2.j;
    }
}
