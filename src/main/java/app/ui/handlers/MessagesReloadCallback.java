package app.ui.handlers;

import com.vfame.android.fragments.MessagesFragment;

public class MessagesReloadCallback implements s.f_2<o.k0> {
    public final MessagesFragment fragment;

    public MessagesReloadCallback(MessagesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void b(s.d_2<o.k0> call, s.a0<o.k0> response) {
        if (response != null) {
            int code = response.a.i;
        }
        // Refresh runs only on a non-null response whose a() is true.
        if (response != null && response.a()) {
            this.fragment.refresh();
        }
    }

    /**
     * Failures are ignored and the fragment is left as it was.
     */
    @Override
    public void a(s.d_2<o.k0> call, Throwable th) {
    }
}
