/*
 * Edits and publishes a post, starting from the draft passed in or, without one, a fresh Draft
 * built from the video path and song id extras. The description, privacy and other fields live in
 * that Draft, and the text and privacy listeners get this activity. Save stores the draft through
 * the DAO, and Publish hands every field to UploadWorker. Each ends with RESULT_OK and finish,
 * Publish only on success; a failed upload shows a toast and leaves the screen open.
 */
package com.vfame.android.activities;

import android.os.Bundle;
import android.widget.*;

import androidx.appcompat.app.AppCompatActivity;
import androidx.work.WorkInfo;

import com.google.android.material.textfield.TextInputLayout;
import com.vfame.android.*;
import com.vfame.android.data.dbs.ClientDatabase;
import com.vfame.android.data.entities.Draft;
import com.vfame.android.workers.UploadWorker;

import java.util.Map;

import app.draft.db.DraftDao;
import app.ui.listeners.*;
import app.util.Work;
import com.jakewharton.rxbinding4.widget.RxTextView;

/** Publishes a new "video" (with its "song_id") or a saved "draft". */
public class UploadActivity extends AppCompatActivity {
    public Draft draft;

    /**
     * Looks up the draft DAO from the ClientDatabase in MainApplication.services on every call.
     */
    public static DraftDao drafts() {
        return MainApplication.services.get(ClientDatabase.class).draftDao();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload);
        draft = (Draft) getIntent().getSerializableExtra("draft");
        // A new post keeps id 0, which is also how the draft label below tells a saved draft from
        // a new one.
        if (draft == null) {
            draft = new Draft();
            draft.video = getIntent().getStringExtra("video");
            draft.songId = getIntent().getIntExtra("song_id", 0);
        }
        TextInputLayout description = findViewById(R.id.description);
        description.setHint(R.string.description_hint);
        description.getEditText().setText(draft.description);
        RxTextView.afterTextChangeEvents(description.getEditText()).subscribe(new TitleTextWatcher(this));
        CompoundButton isPrivate = findViewById(R.id.is_private);
        isPrivate.setChecked(draft.isPrivate);
        isPrivate.setOnCheckedChangeListener(new PrivacyCheckListener(this));
        // Runs the observer once by hand: a null label for a new post, drafts_label for a saved
        // draft.
        new DraftTitleObserver(findViewById(R.id.draft)).onChanged(draft.id == 0 ? null : getString(R.string.drafts_label));
        findViewById(R.id.delete).setOnClickListener(new DeleteDraftClickListener(this));
        findViewById(R.id.save).setOnClickListener(v -> {
            // Saving replaces rather than updates: the old row is deleted, then the draft is
            // inserted again and takes the row id insert returns, narrowed to int.
            drafts().deleteDraft(draft);
            draft.id = (int) drafts().insert(draft);
            done();
        });
        findViewById(R.id.publish).setOnClickListener(v -> {
            f.u.a.e_2 progress = new f.u.a.e_2(this).d(getString(R.string.progress_title)).c(false).f();
            // Booleans go to the worker as 1 or 0; "draft" carries the draft id, 0 for an unsaved
            // post.
            Work.start(this, UploadWorker.class, Map.of("video", draft.video, "description", draft.description,
                    "private", draft.isPrivate ? 1 : 0, "comments", draft.hasComments ? 1 : 0,
                    "duet", draft.allowDuet ? 1 : 0, "song_id", draft.songId, "draft", draft.id)).observe(this, info -> {
                // Waits out the enqueued and running states; every other state reaches
                // progress.a(), and only SUCCEEDED counts as success, so blocked, failed and
                // cancelled all show the server error.
                if (info.mState == WorkInfo.State.ENQUEUED || info.mState == WorkInfo.State.RUNNING)
                    return;
                progress.a();
                if (info.mState == WorkInfo.State.SUCCEEDED)
                    done();
                else
                    Toast.makeText(this, R.string.error_server, Toast.LENGTH_SHORT).show();
            });
        });
    }

    /**
     * The result carries no data; the caller learns only that the post was saved or published.
     */
    private void done() {
        setResult(RESULT_OK);
        finish();
    }
}
