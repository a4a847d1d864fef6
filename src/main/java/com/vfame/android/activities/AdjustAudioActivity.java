/*
 * Previews and exports a video mixed with an optional song. The ExoPlayer plays the video and a
 * MediaPlayer plays the song. ScaleSpec levels arrive over EventBus, and onLevels writes them into
 * four LiveData fields, each watched by its own observer. Play restarts both players with the song
 * shifted by lag(). Done stops playback and enqueues MergeAudioVideoWorker2 with the same volumes
 * and lag, and UploadWorkObserver follows that work behind a progress dialog.
 */
package com.vfame.android.activities;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.material.tabs.TabLayoutMediator;
import com.vfame.android.R;
import com.vfame.android.workers.MergeAudioVideoWorker2;

import org.greenrobot.eventbus.*;

import java.io.*;
import java.util.Map;

import app.geometry.ScaleSpec;
import app.ui.handlers.AdjustAudioFragment;
import app.ui.listeners.*;
import app.util.*;
import androidx.lifecycle.MutableLiveData;

/** Mixes the "song" file (may be empty) into the "video" at the volumes and delays of the tabs. */
public class AdjustAudioActivity extends AppCompatActivity {
    /**
     * The main-looper handler that holds the delayed song start; stopPlayback clears every
     * callback on it.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable replayRunnable = this::startPlayback;
    public final State state = new State();
    public SimpleExoPlayer player;
    public MediaPlayer audioPlayer;
    public int songId;
    /** Volumes 0-100 and delay slider values (2500 = none). */
    public final MutableLiveData<Float> videoVolume = new MutableLiveData<>(100f), songVolume = new MutableLiveData<>(100f),
            videoDelay = new MutableLiveData<>(2500f), songDelay = new MutableLiveData<>(2500f);

    public static class State {
        public boolean playing;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adjust_audio);
        String video = getIntent().getStringExtra("video"), song = getIntent().getStringExtra("song");
        songId = getIntent().getIntExtra("song_id", 0);
        // Any call with false, including the one from Done, also runs stopPlayback, so the song
        // and the play button follow the video's pause.
        player = new SimpleExoPlayer() {
            @Override
            public void setPlayWhenReady(boolean play) {
                super.setPlayWhenReady(play);
                if (!play)
                    stopPlayback();
            }
        };
        open(player, video);
        // An empty path means no song: audioPlayer stays null, the pager shows one tab, and every
        // later audio step checks for null.
        if (!song.isEmpty())
            open(audioPlayer = new MediaPlayer(), song);
        // Paired with the unregister in onDestroy, so onLevels runs only while this activity
        // exists.
        EventBus.getDefault().register(this);
        ViewPager2 pager = findViewById(R.id.pager);
        pager.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public Fragment createFragment(int position) {
                Fragment tab = new AdjustAudioFragment();
                Bundle args = new Bundle();
                args.putInt("target", position);
                tab.setArguments(args);
                return tab;
            }

            @Override
            public int getItemCount() {
                // A second page exists only when a song player was opened.
                return audioPlayer == null ? 1 : 2;
            }
        });
        new TabLayoutMediator(findViewById(R.id.tabs), pager, TabConfigurator.instance).attach();
        videoVolume.observe(this, new AdjustAudioVolumeObserver(this));
        songVolume.observe(this, new AudioVolumeObserver(this));
        videoDelay.observe(this, new AdjustAudioProgressObserver(this));
        songDelay.observe(this, new PlaybackPositionObserver(this));
        findViewById(R.id.play).setOnClickListener(new PlaybackToggleListener(this));
        findViewById(R.id.close).setOnClickListener(new AdjustAudioCloseListener(this));
        findViewById(R.id.done).setOnClickListener(v -> {
            player.setPlayWhenReady(false);
            f.u.a.e_2 progress = new f.u.a.e_2(this).d(getString(R.string.progress_title)).c(false).f();
            // Each export gets a new, uniquely named cache file, so repeated exports never
            // overwrite one another.
            File output = FileUtils.createFile(getCacheDir(), ".mp4");
            // Map.of rejects null values, so both volumes must hold values, as their defaults of
            // 100 ensure. The song path is passed through even when it is empty.
            Work.start(this, MergeAudioVideoWorker2.class, Map.of("video", video, "audio", song, "output", output.getPath(),
                    "video_volume", videoVolume.getValue(), "audio_volume", songVolume.getValue(), "delay", lag()))
                    .observe(this, new UploadWorkObserver(this, progress, output));
        });
    }

    /**
     * prepare() is synchronous, so the player can seek and start as soon as onCreate returns.
     */
    private static void open(MediaPlayer player, String path) {
        try {
            player.setDataSource(path);
            player.prepare();
        } catch (IOException ignored) {
            // Not previewed; the export reports the file.
        }
    }

    /** count 0 video, 1 song; x delay, y volume. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLevels(ScaleSpec levels) {
        (levels.count == 0 ? videoDelay : songDelay).setValue(levels.scaleX);
        (levels.count == 0 ? videoVolume : songVolume).setValue(levels.scaleY);
    }

    /** How many ms the song starts after the video. */
    private float lag() {
        // Both delays are slider values with 2500 meaning none, so only their difference matters.
        // Song 3000 and video 2500 gives 500, so the song starts 500 ms later. A negative result
        // means the song is ahead.
        return songDelay.getValue() - videoDelay.getValue();
    }

    public void startPlayback() {
        // Stopping first drops any pending song start, so fast repeated taps never stack two
        // delayed starts.
        stopPlayback();
        state.playing = true;
        player.seekTo(0);
        player.start();
        if (audioPlayer != null) {
            // With lag -800 the song is seeked to 800 ms and its start is posted with no delay.
            // With lag 500 it is seeked to 0 and its start is delayed by 500 ms.
            audioPlayer.seekTo((int) Math.max(0, -lag()));
            handler.postDelayed(new AudioStartTask(this), (long) Math.max(0, lag()));
        }
        updateViews();
    }

    private void stopPlayback() {
        // Also removes a pending AudioStartTask, so a stopped preview never starts the song late.
        handler.removeCallbacksAndMessages(null);
        state.playing = false;
        // Pause rather than stop keeps both players prepared, so startPlayback can seek and start
        // them again.
        if (player.isPlaying())
            player.pause();
        if (audioPlayer != null && audioPlayer.isPlaying())
            audioPlayer.pause();
        updateViews();
    }

    public void updateViews() {
        ((ImageButton) findViewById(R.id.play)).setImageResource(
                state.playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }

    @Override
    protected void onDestroy() {
        // Unregistered first, so no level event can reach players that are about to be released.
        EventBus.getDefault().unregister(this);
        // Must run before release, because it still asks both players whether they are playing.
        stopPlayback();
        player.release();
        if (audioPlayer != null)
            audioPlayer.release();
        super.onDestroy();
    }
}
