package app.ui.handlers;

import android.content.DialogInterface;

import com.vfame.android.MainApplication;
import com.vfame.android.R;

import java.util.Objects;

import app.paging.sources.api.ContentService;

/**
 * Runs once account deletion is confirmed. The confirmation dialog is closed first. A progress
 * dialog that cannot be cancelled then stays up while the delete request runs, and it is handed to
 * UploadErrorCallback.
 */
public final class ConfirmDeleteClickListener implements DialogInterface.OnClickListener {
    public final SettingsFragment fragment;

    public ConfirmDeleteClickListener(SettingsFragment settingsFragment) {
        this.fragment = settingsFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        SettingsFragment settingsFragment = this.fragment;
        Objects.requireNonNull(settingsFragment);
        dialogInterface.dismiss();
        f.u.a.e_2 loadingDialog = new f.u.a.e_2(settingsFragment.requireActivity());
        loadingDialog.e(f.u.a.e_2.b.SPIN_INDETERMINATE);
        loadingDialog.d(settingsFragment.getString(R.string.progress_title));
        loadingDialog.c(false);
        loadingDialog.f();
        MainApplication.retrofit.create(ContentService.class).deleteAccount().enqueue(new UploadErrorCallback(settingsFragment, loadingDialog));
    }
}
