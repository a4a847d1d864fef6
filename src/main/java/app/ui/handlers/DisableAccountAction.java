package app.ui.handlers;

import com.vfame.android.R;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public final class DisableAccountAction implements f.i.a.d.c_2 {
    public final SettingsFragment fragment;

    @Override
    public final void a() {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(fragment.requireContext());
        builder.setMessage(R.string.confirmation_disable_account);
        // Nothing is disabled here; that step lives only in ConfirmDeleteClickListener, bound
        // to disable_button.
        builder.setNegativeButton(R.string.disable_button, new ConfirmDeleteClickListener(fragment));
        // The cancel button uses the shared CancelDialogListener instance.
        builder.setPositiveButton(R.string.cancel_button, CancelDialogListener.INSTANCE);
        builder.show();
    }

    public DisableAccountAction(SettingsFragment fragment) {
        this.fragment = fragment;
    }
}
