package app.ui.handlers;

import com.vfame.android.fragments.MessagesFragment;

import app.paging.sources.MessageListHolder;

public class MessagesLoadCallback implements s.f_2<o.k0> {
    public final MessagesFragment fragment;

    public MessagesLoadCallback(MessagesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void b(s.d_2<o.k0> call, s.a0<o.k0> response) {
        if (response != null) {
            int code = response.a.i;
        }
        // Runs only on a non-null response whose a() is true: b() is called on the current source
        // if one exists.
        if (response != null && response.a()) {
            d.y.e_2 source = (MessageListHolder) this.fragment.viewModel.sourceFactory.source.d();
            if (source != null) {
                source.b();
            }
            // cleared is set even when no source exists.
            this.fragment.adapter.cleared = true;
        }
    }

    /**
     * Failures are ignored.
     */
    @Override
    public void a(s.d_2<o.k0> call, Throwable th) {
    }
}
