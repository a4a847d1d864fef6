package app.ui.handlers;

import com.vfame.android.R;

public final class DisableAccountAction implements f.i.a.d.c_2 {
    public final SettingsFragment fragment;

    @Override
    public final void a() {
        SettingsFragment fragment = this.fragment;
        f.p.b.e.m.b builder = new f.p.b.e.m.b(fragment.requireContext());
        builder.h(R.string.confirmation_disable_account);
        // Nothing is disabled here; that step lives only in ConfirmDeleteClickListener, bound
        // to disable_button.
        builder.i(R.string.disable_button, new ConfirmDeleteClickListener(fragment));
        // The cancel button uses the shared CancelDialogListener instance.
        builder.j(R.string.cancel_button, CancelDialogListener.INSTANCE);
        builder.g();
    }

    public DisableAccountAction(SettingsFragment fragment) {
        this.fragment = fragment;
    }
}
