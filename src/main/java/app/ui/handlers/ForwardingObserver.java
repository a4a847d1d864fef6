package app.ui.handlers;

import androidx.lifecycle.Observer;

public final class ForwardingObserver implements Observer {

    public final StickerPickerFragment.Holder holder;

    public ForwardingObserver(StickerPickerFragment.Holder holder) {
        this.holder = holder;
    }

    @Override
    public final void onChanged(Object obj) {
        d.y.k_2 adapter = this.holder;
        // Any emitted value that is not a d.y.j_2 throws ClassCastException at this cast.
        adapter.a_4.d((d.y.j_2) obj);
    }
}
