// Stand-in for Play Billing's consume-timeout task.
package f.b.a.a;

public class w implements Runnable {
    private final g_2 listener;
    private final f_2 params;

    public w(g_2 listener, f_2 params) {
        this.listener = listener;
        this.params = params;
    }

    @Override
    public void run() {
        listener.a(p_2.SERVICE_TIMEOUT, params.a);
    }
}
