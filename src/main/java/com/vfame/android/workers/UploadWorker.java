/*
 * Uploads a recorded clip to the content service as multipart form data, then deletes the draft
 * the clip came from. run throws an IOException when the server does not accept the upload, so
 * MediaWorker reports failure and the draft is kept.
 */
package com.vfame.android.workers;

import android.content.Context;

import androidx.work.*;

import com.vfame.android.MainApplication;
import com.vfame.android.activities.UploadActivity;
import com.vfame.android.data.entities.Draft;

import java.io.*;

import app.paging.sources.api.ContentService;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/** Publishes "video" with its "description", flags "private", "comments", "duet" (1 or 0) and "song_id"; its "draft" goes. */
public class UploadWorker extends MediaWorker {
    public UploadWorker(Context context, WorkerParameters params) {
        super(context, params);
    }

    @Override
    void run(Data in) throws IOException {
        File video = new File(in.getString("video"));
        // The call runs synchronously on the worker thread. Flags that are missing default to
        // public (private 0), comments on, duet on and song 0. The file is sent under the part
        // name "video" with the type video/mp4.
        if (!MainApplication.services.create(ContentService.class).uploadClip(MultipartBody.Part.createFormData("video", video.getName(),
                RequestBody.create(video, MediaType.parse("video/mp4"))), in.getString("description"), in.getInt("private", 0),
                in.getInt("comments", 1), in.getInt("duet", 1), in.getInt("song_id", 0)).execute().isSuccessful())
            throw new IOException("Refused");
        // Deletion identifies the row only by id, so an otherwise empty Draft is enough. A missing
        // "draft" key targets id 0.
        Draft draft = new Draft();
        draft.id = in.getInt("draft", 0);
        UploadActivity.drafts().deleteDraft(draft);
    }
}
