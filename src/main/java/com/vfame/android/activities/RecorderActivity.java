package com.vfame.android.activities;

import android.app.AlertDialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkRequest;
import androidx.work.impl.WorkManagerImpl;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.VideoResult;
import com.vfame.android.R;
import com.vfame.android.data.models.Song;
import com.vfame.android.data.models.Sticker;
import com.vfame.android.workers.JoinVideosWorker;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.common.FilterAdapter;
import app.ui.listeners.CameraFlipClickListener;
import app.ui.listeners.CountdownCancelListener;
import app.ui.listeners.CountdownTickTask;
import app.ui.listeners.DismissFinishListener;
import app.ui.listeners.FilterSelectListener;
import app.ui.listeners.PlaybackCompletionListener;
import app.ui.listeners.RecorderClickListener;
import app.ui.listeners.RecorderSheetClickListener;
import app.ui.listeners.RecorderTaskHolder;
import app.ui.listeners.RecordingWorkObserver;
import app.ui.listeners.SpeedRadioListener;
import app.ui.listeners.StickerPickerClickListener;
import app.util.FileUtils;

/**
 * The camera screen: records segments at the chosen speed, with a filter, stickers and a song
 * playing, then joins them and hands the video on to the trimmer. Started plain, or with "audio"
 * (a local sound file, with its "song" when there is one).
 */
public class RecorderActivity extends AppCompatActivity {
    /**
     * onActivityResult tells the song and sticker pickers apart by these codes.
     */
    public static final int REQUEST_SONG = 60606;
    public static final int REQUEST_STICKER = 60608;

    public CameraView cameraView;
    /** The same view as cameraView. */
    public CameraView camera;
    public MediaPlayer player;
    public final Recording recording = new Recording();
    /** The choices made before recording are the recording's own (speed). */
    public final Recording settings = recording;
    /** The HUD while a segment is re-timed. */
    public KProgressHUD progress;
    /** The HUD while the segments are joined. */
    public KProgressHUD progressDialog;

    public static class Recording {
        public final List<Segment> segments = new ArrayList<>();
        /** The segments under the name the finish button reads. */
        public final List<Segment> clips = segments;
        /** The song recorded to; its audio is a local file. Null for none. */
        public Song song;
        /** The file the camera is writing, null between takes. */
        public File currentFile;
        /**
         * 1.0 is normal speed.
         */
        public float speed = 1.0f;
    }

    public static class Segment {
        public String path;
        public long duration;
    }

    /** Told by the camera when a take is written: the take becomes a segment. */
    public static class RecordingCallback extends CameraListener {
        public final RecorderActivity activity;

        public RecordingCallback(RecorderActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onVideoTaken(VideoResult result) {
            // Runs at once, on the thread the camera calls back on.
            new app.ui.listeners.RecordingFinishRunnable(this).run();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recorder);
        // Both fields hold one view, so code using either name drives the same camera.
        cameraView = camera = findViewById(R.id.camera);
        cameraView.addCameraListener(new RecorderTaskHolder(new RecordingCallback(this)).holderTask);
        Uri audio = getIntent().getParcelableExtra("audio");
        if (audio != null) {
            // With no "song" extra, an empty Song is used so the audio still plays.
            Song song = (Song) getIntent().getSerializableExtra("song");
            setSong(song != null ? song : new Song(), audio.getPath());
        }

        findViewById(R.id.record).setOnClickListener(v -> toggleRecording());
        findViewById(R.id.done).setOnClickListener(new RecorderClickListener(this));
        findViewById(R.id.flip).setOnClickListener(new CameraFlipClickListener(this));
        findViewById(R.id.timer).setOnClickListener(v -> startCountdown());
        findViewById(R.id.sticker).setOnClickListener(new StickerPickerClickListener(this));
        findViewById(R.id.song).setOnClickListener(v -> startActivityForResult(new Intent(this, SongPickerActivity.class), REQUEST_SONG));
        findViewById(R.id.gallery).setOnClickListener(v -> addFragment(android.R.id.content, new app.ui.handlers.GalleryFragment()));
        ((RadioGroup) findViewById(R.id.speed)).setOnCheckedChangeListener(new SpeedRadioListener(this,
                findViewById(R.id.speed05x), findViewById(R.id.speed075x), findViewById(R.id.speed1x),
                findViewById(R.id.speed15x), findViewById(R.id.speed2x)));

        RecyclerView filters = findViewById(R.id.filter_sheet);
        BottomSheetBehavior sheet = BottomSheetBehavior.from(filters);
        findViewById(R.id.filters).setOnClickListener(new RecorderSheetClickListener(this, sheet));
        FilterSelectListener select = new FilterSelectListener(this);
        filters.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        filters.setAdapter(new FilterAdapter(filter -> {
            select.onFilterSelected(filter);
            sheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }));
    }

    /** Starts a take, or stops the one running; the song plays only while the camera records. */
    public void toggleRecording() {
        // The camera's own state decides, so the record button and the countdown never disagree.
        if (cameraView.isTakingVideo()) {
            cameraView.stopVideo();
            if (player != null)
                player.pause();
        } else {
            // Each take gets a new cache file; the previous file is no longer referenced here.
            recording.currentFile = FileUtils.createFile(getCacheDir(), ".mp4");
            cameraView.takeVideo(recording.currentFile);
            if (player != null)
                player.start();
        }
        ((Button) findViewById(R.id.record)).setText(cameraView.isTakingVideo() ? R.string.recorder_stop : R.string.recorder_record);
    }

    /** Counts three seconds down over the preview, then records; a tap on the overlay cancels. */
    private void startCountdown() {
        // A countdown started mid-take would stop the take in onFinish, so it is refused.
        if (cameraView.isTakingVideo())
            return;
        TextView overlay = findViewById(R.id.countdown);
        overlay.setVisibility(View.VISIBLE);
        // 3000 ms counted in 1000 ms steps, so the overlay shows about 3, 2, 1 before recording
        // starts.
        CountDownTimer timer = new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                runOnUiThread(new CountdownTickTask(overlay, millisUntilFinished));
            }

            @Override
            public void onFinish() {
                // Hidden before recording so the overlay does not cover the preview.
                overlay.setVisibility(View.GONE);
                toggleRecording();
            }
        };
        overlay.setOnClickListener(new CountdownCancelListener(timer, overlay));
        timer.start();
    }

    /** The song to record to, from its local audio file. */
    public void setSong(Song song, String audioPath) {
        // The old player is released before it is replaced, so a second song does not leave the
        // first one holding audio resources.
        if (player != null)
            player.release();
        song.audio = audioPath;
        recording.song = song;
        player = new MediaPlayer();
        player.setOnCompletionListener(new PlaybackCompletionListener(this));
        try {
            player.setDataSource(audioPath);
            player.prepare();
        } catch (IOException e) {
            // An unreadable file leaves no player, and recording is then silent; the song is still
            // kept and is passed on to the trimmer.
            player = null;
        }
        // Without a title, the button keeps its current label.
        if (song.title != null)
            ((Button) findViewById(R.id.song)).setText(song.title);
    }

    /** Joins the segments behind a HUD; RecordingWorkObserver hands the result to onVideoReady. */
    public void finishRecording(List<Segment> clips, Song song) {
        progressDialog = new KProgressHUD(this);
        progressDialog.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        progressDialog.d(getString(R.string.progress_title));
        progressDialog.c(false);
        progressDialog.f();
        File output = FileUtils.createFile(getCacheDir(), ".mp4");
        List<String> paths = new ArrayList<>();
        // Takes are joined in the order they were recorded.
        for (Segment segment : clips)
            paths.add(segment.path);
        Map<String, Object> params = new HashMap<>();
        // The worker gets one string: paths joined by File.pathSeparator (":" on Android), e.g.
        // "/c/a.mp4:/c/b.mp4". A path must not contain that character, and no clips gives "".
        params.put("inputs", String.join(File.pathSeparator, paths));
        params.put("output", output.getAbsolutePath());
        WorkRequest.Builder builder = new OneTimeWorkRequest.Builder(JoinVideosWorker.class);
        // The input is set on the builder's spec directly.
        builder.mWorkSpec.input = new Data(params);
        WorkRequest request = builder.build();
        WorkManagerImpl workManager = WorkManagerImpl.getInstance(this);
        workManager.enqueue(request);
        // The observer lives with this activity and is given the output file to report.
        workManager.getWorkInfoByIdLiveData(request.getId()).observe(this, new RecordingWorkObserver(this, output));
    }

    /** The joined video goes on to the trimmer, with the song it was recorded to. */
    public void onVideoReady(String outputPath) {
        Intent intent = new Intent(this, TrimmerActivity.class);
        intent.putExtra("video", outputPath);
        // With no song, the trimmer gets an empty path and id 0.
        intent.putExtra("song", recording.song == null ? "" : recording.song.audio);
        intent.putExtra("song_id", recording.song == null ? 0 : recording.song.id);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or one with no data changes nothing.
        if (resultCode != RESULT_OK || data == null)
            return;
        if (requestCode == REQUEST_SONG) {
            Song song = (Song) data.getSerializableExtra("song");
            // The picked song's own audio path is used as it is.
            setSong(song, song.audio);
        } else if (requestCode == REQUEST_STICKER) {
            // Drawn on the camera view, so the sticker is on the preview and the video.
            Sticker sticker = (Sticker) data.getSerializableExtra("sticker");
            SimpleDraweeView view = new SimpleDraweeView(this);
            view.setContentDescription(sticker.name);
            view.setImageURI(sticker.image);
            // A square twice the system app-icon size, e.g. 48 px gives 96 px.
            int size = getResources().getDimensionPixelSize(android.R.dimen.app_icon_size) * 2;
            // Added as a child of the camera view, centered in it.
            cameraView.addView(view, new FrameLayout.LayoutParams(size, size, android.view.Gravity.CENTER));
        }
    }

    /** Back with takes recorded asks before they are thrown away. */
    @Override
    public void onBackPressed() {
        // Leaves without asking only when nothing is recorded and no take is running.
        if (recording.segments.isEmpty() && !cameraView.isTakingVideo()) {
            finish();
            return;
        }
        new AlertDialog.Builder(this)
                .setMessage(R.string.recorder_discard_message)
                .setPositiveButton(R.string.recorder_discard, new DismissFinishListener(this))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    @Override
    protected void onDestroy() {
        // The player is null when no song was set or it failed to prepare.
        if (player != null)
            player.release();
        super.onDestroy();
    }
}
