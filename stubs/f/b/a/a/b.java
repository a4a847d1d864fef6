// Stand-in for Play Billing's BillingClientImpl: no store; a flow cancels unless a test queued a purchase.
package f.b.a.a;

import android.app.Activity;
import android.content.Context;
import android.os.*;

import com.android.billingclient.api.*;

import java.util.*;
import java.util.concurrent.*;

public class b extends a {
    private static final Queue<Purchase> testPurchases = new ConcurrentLinkedQueue<>();
    final Handler main = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener listener;
    private final Set<String> owned = ConcurrentHashMap.newKeySet();
    private ExecutorService executor;

    public b(Context context, PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    // Test-only: the next purchase flow returns this purchase.
    public static void queueTestPurchase(Purchase purchase) {
        testPurchases.add(purchase);
    }

    public void startConnection(Runnable onSetupFinished) {
        if (executor == null) executor = Executors.newSingleThreadExecutor(r -> {
            Thread t = new Thread(r, "billing");
            t.setDaemon(true);
            return t;
        });
        // Setup here never fails and gives no BillingResult, unlike the real client.
        main.post(onSetupFinished);
    }

    public void endConnection() {
        if (executor != null) executor.shutdown();
        executor = null;
    }

    public boolean a() {
        return executor != null;
    }

    public e_2 launchBillingFlow(Activity activity, String productId) {
        if (!a()) return p_2.j;
        Purchase purchase = testPurchases.poll();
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

    public e_2 c() {
        return p_2.j;
    }
}
