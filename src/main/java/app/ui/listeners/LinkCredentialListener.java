package app.ui.listeners;

import com.google.firebase.auth.GetTokenResult;
import com.vfame.android.MainApplication;
import com.vfame.android.R;
import com.vfame.android.activities.PhoneLoginFirebaseActivity;

import java.util.Collections;

import app.paging.sources.api.ContentService;

/** The signed-in Firebase user's ID token: exchanged with the app's server for its token. */
public final class LinkCredentialListener implements f.p.b.d.o.f_2 {
    public final PhoneLoginFirebaseActivity activity;
    public final f.p.b.d.o.l_2 signInTask;

    public LinkCredentialListener(PhoneLoginFirebaseActivity activity, f.p.b.d.o.l_2 signInTask) {
        this.activity = activity;
        this.signInTask = signInTask;
    }

    @Override
    public void onComplete(f.p.b.d.o.l_2 task) {
        if (task.p()) {
            MainApplication.retrofit.create(ContentService.class).loginFirebase(((GetTokenResult) task.l()).getToken())
                    .enqueue(activity.binding.answer(activity.progressDialog, activity.binding::finish));
        } else {
            activity.progressDialog.a();
            activity.viewModel.errors.setValue(Collections.singletonMap("otp", activity.getString(R.string.error_invalid_otp)));
        }
    }
}
