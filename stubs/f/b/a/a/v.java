// Stand-in for Play Billing's consume task: reports on the main thread.
package f.b.a.a;

import java.util.concurrent.Callable;

public class v implements Callable<Void> {
    private final b client;
    private final f_2 params;
    private final g_2 listener;

    public v(b client, f_2 params, g_2 listener) {
        this.client = client;
        this.params = params;
        this.listener = listener;
    }

    @Override
    public Void call() {
        // The result is OK only for tokens bought through this client's queued test purchases.
        e_2 result = client.consume(params.a) ? p_2.OK : p_2.ITEM_NOT_OWNED;
        client.main.post(() -> listener.a(result, params.a));
        return null;
    }
}
