/*
 * Copies a byte stream from a URL into a local file as a one-time background job. start puts the
 * source URL and the output's absolute path into the work's input Data, enqueues the request and
 * returns LiveData that tracks it. doWork later reads those same two keys, opens either a
 * content-resolver stream or a URL stream, and copies it into the output file.
 */
package com.vfame.android.workers;

import android.content.Context;
import android.net.Uri;

import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkRequest;
import androidx.work.Worker;
import androidx.work.WorkerParameters;
import androidx.work.impl.WorkManagerImpl;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import androidx.lifecycle.LiveData;

/** Copies the media at "url" (http, file or content) into the file "output". */
public class DownloadWorker extends Worker {
    public DownloadWorker(Context context, WorkerParameters params) {
        super(context, params);
    }

    /** Starts downloading url into output; the LiveData follows the work. */
    public static LiveData<WorkInfo> start(Context context, String url, File output) {
        // The keys "url" and "output" must match the names doWork reads back.
        Map<String, Object> params = new HashMap<>();
        params.put("url", url);
        params.put("output", output.getAbsolutePath());
        WorkRequest.Builder builder = new OneTimeWorkRequest.Builder(DownloadWorker.class);
        builder.mWorkSpec.input = new Data(params);
        WorkRequest request = builder.build();
        WorkManagerImpl workManager = WorkManagerImpl.getInstance(context);
        workManager.enqueue(request);
        // The LiveData is looked up by the id of the request just enqueued, so observers see that
        // one job's state.
        return workManager.getWorkInfoByIdLiveData(request.getId());
    }

    @Override
    public Result doWork() {
        String url = getInputData().getString("url");
        // A missing url is parsed as an empty string, whose scheme is null, so it takes the URL
        // branch rather than the content resolver.
        Uri uri = Uri.parse(url == null ? "" : url);
        // content: URIs open through the app's ContentResolver, and every other scheme, such as
        // http or file, opens via java.net.URL. Try-with-resources closes both streams even when
        // the copy fails.
        try (InputStream in = "content".equals(uri.getScheme())
                ? getApplicationContext().getContentResolver().openInputStream(uri) : new URL(url).openStream();
             OutputStream out = new FileOutputStream(getInputData().getString("output"))) {
            byte[] buffer = new byte[8192];
            // Copies in 8 KB chunks until read returns no bytes. For example, a 20000-byte source
            // is written as 8192, 8192 and 3616 bytes.
            for (int n; (n = in.read(buffer)) > 0; )
                out.write(buffer, 0, n);
            return Result.success();
        } catch (IOException e) {
            // Any IOException, including a failed open, ends the work as failed rather than
            // retried.
            return Result.failure();
        }
    }
}
