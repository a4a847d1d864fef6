/*
 * Runs when the task completes, whether it succeeded or failed, and wipes local session state. It
 * hides the progress dialog, deletes the stored session keys, and empties the drafts through the
 * draft DAO's clear statement in a Room transaction. It then clears the in-memory liked-clip and
 * followed-user collections and sets the activity's session to null.
 */
package app.ui.listeners;

import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.framework.FrameworkSQLiteStatement;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.vfame.android.MainApplication;
import com.vfame.android.activities.MainActivity;
import com.vfame.android.data.dbs.ClientDatabase;
import com.vfame.android.data.models.Clip;
import com.vfame.android.data.models.User;

import app.draft.db.DraftDaoImpl;
import lib.common.LoadingDialog;
import lib.common.Storage;

public final class LogoutCompleteListener implements OnCompleteListener {
    public final MainActivity activity;
    public final LoadingDialog progressDialog;

    public LogoutCompleteListener(final MainActivity activity, final LoadingDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public final void onComplete(final Task task) {
        // The dialog is dismissed only if it is showing, so a dialog that is already closed is
        // left alone.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Each key is deleted on its own, so the device id and server token are gone along with
        // the counters and sync markers.
        Storage.delete("clip_seen_until");
        Storage.delete("device_id");
        Storage.delete("fcm_token_synced_at");
        Storage.delete("launch_count");
        Storage.delete("preferred_languages");
        Storage.delete("promotions_seen_until");
        Storage.delete("server_token");
        final DraftDaoImpl dao = (DraftDaoImpl) MainApplication.services.get(ClientDatabase.class).draftDao();
        // Empty the local table inside a transaction
        dao.db.assertNotMainThread();
        // The statement is acquired before the transaction starts and is returned on both the
        // success and failure paths, so the shared statement is not left locked.
        final FrameworkSQLiteStatement statement = dao.clearStatement.acquire();
        dao.db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            dao.db.setTransactionSuccessful();
        } catch (Throwable e) {
            dao.db.endTransaction();
            dao.clearStatement.release(statement);
            throw e;
        }
        dao.db.endTransaction();
        final SharedSQLiteStatement clearStatement = dao.clearStatement;
        // The statement is released by hand here: the lock is reset only when the acquired
        // statement is the shared cached one.
        if (statement == clearStatement.mStmt) {
            clearStatement.mLock.set(false);
        }
        Clip.LIKED.clear();
        User.FOLLOWING.clear();
        // The session is cleared last, after storage, drafts and the in-memory collections are
        // already empty.
        activity.setSession(null, null);
    }
}
