/*
 * Lets the user choose a song from a paged, searchable catalogue list or from an audio file on the
 * device. It then downloads the song's sound into a new cache file and finishes with RESULT_OK,
 * carrying the song as the "song" extra with its audio set to that file's path. The view model
 * holds the search text and the paged list built from the source factory. Observers and listeners
 * wired in onCreate pass list pages to the adapter and search changes on. Both routes meet in
 * pickSong: a row tap through SongPickClickListener, and a file result arriving under
 * REQUEST_AUDIO.
 */
package com.vfame.android.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.WorkInfo;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.vfame.android.R;
import com.vfame.android.data.models.Song;
import com.vfame.android.workers.DownloadWorker;

import java.io.File;

import app.main.ui.paging.DiffCallback;
import app.paging.sources.ClipsTagQuery;
import app.ui.listeners.FinishClickListener2;
import app.ui.listeners.PickAudioClickListener;
import app.ui.listeners.SearchQueryObserver;
import app.ui.listeners.SongPickClickListener;
import app.ui.listeners.SongPickerObserver;
import app.ui.listeners.SongSearchTextWatcher;
import app.util.FileUtils;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;
import androidx.paging.PagedListAdapter;
import com.jakewharton.rxbinding4.widget.RxTextView;

/**
 * Picks the song to record to: a catalogue song (searched by title or artist) or an audio file
 * of the device. Its sound is fetched to a local file and returned as the result's "song".
 */
public class SongPickerActivity extends AppCompatActivity {
    /**
     * Request code checked in onActivityResult to tell the audio-file result apart from any other.
     */
    public static final int REQUEST_AUDIO = 60607;

    public SongPickerViewModel viewModel;

    /**
     * Obtained through ViewModelProvider, so the query and the paged list outlive a configuration
     * change instead of reloading.
     */
    public static class SongPickerViewModel extends ViewModel {
        public final MutableLiveData<String> query = new MutableLiveData<>();
        public final ClipsTagQuery.Factory sourceFactory = new ClipsTagQuery.Factory();
        /**
         * Pages of 15 with placeholders, a next page fetched when within 15 items of the end, 45
         * items (three pages) loaded first, and no cap on how many stay in memory.
         */
        public final LiveData<PagedList<Song>> songs = new LivePagedListBuilder<>(sourceFactory, new PagedList.Config(15, 15, true, 15 * 3, Integer.MAX_VALUE)).build();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_song_picker);
        viewModel = new ViewModelProvider(this).get(SongPickerViewModel.class);
        RecyclerView songs = findViewById(R.id.songs);
        songs.setLayoutManager(new LinearLayoutManager(this));
        Host host = new Host(this);
        songs.setAdapter(host);
        viewModel.songs.observe(this, new SongPickerObserver(host));
        viewModel.query.observe(this, new SearchQueryObserver(this));
        RxTextView.afterTextChangeEvents(findViewById(R.id.search)).subscribe(new SongSearchTextWatcher(this));
        findViewById(R.id.close).setOnClickListener(new FinishClickListener2(this));
        findViewById(R.id.pick_file).setOnClickListener(new PickAudioClickListener(this));
    }

    /** Fetches the song's sound behind a HUD; once it is in, the song is the result. */
    public void pickSong(Song song, Uri uri) {
        KProgressHUD hud = new KProgressHUD(this);
        hud.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        hud.d(getString(R.string.progress_title));
        hud.c(false);
        hud.f();
        // The target file exists before the download starts, so the path given to the song on
        // success is fixed up front.
        File file = FileUtils.createFile(getCacheDir(), ".audio");
        // Only terminal states matter: cancelled, failed and succeeded each reach hud.a(), while
        // enqueued, running or blocked leave things as they are; only success sets the song's
        // audio and returns it, so after a failure the screen stays open for another pick.
        DownloadWorker.start(this, String.valueOf(uri), file).observe(this, info -> {
            if (info.getState() == WorkInfo.State.CANCELLED || info.getState() == WorkInfo.State.FAILED || info.getState() == WorkInfo.State.SUCCEEDED)
                hud.a();
            if (info.getState() == WorkInfo.State.SUCCEEDED) {
                song.audio = file.getAbsolutePath();
                setResult(RESULT_OK, new Intent().putExtra("song", song));
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a missing intent does nothing; otherwise the file becomes a Song
        // with only its title set, taken from the URI's last path segment.
        if (requestCode == REQUEST_AUDIO && resultCode == RESULT_OK && data != null) {
            Song song = new Song();
            song.title = data.getData().getLastPathSegment();
            pickSong(song, data.getData());
        }
    }

    /** The songs, one row each; a tap picks the song with its sound. */
    public static class Host extends PagedListAdapter<Song, Host.Row> {
        public final SongPickerActivity activity;

        /**
         * Rows are keyed on the song id handed to DiffCallback, so a new page list is compared
         * song by song through that id.
         */
        public Host(SongPickerActivity activity) {
            super(new DiffCallback<>(new DiffCallback.KeyExtractor() {
                @Override
                public Object keyOf(Object item) {
                    return ((Song) item).id;
                }
            }));
            this.activity = activity;
        }

        public static class Row extends RecyclerView.ViewHolder {
            public Row(TextView view) {
                super(view);
            }
        }

        @Override
        public Row onCreateViewHolder(ViewGroup parent, int viewType) {
            // Rows are plain TextViews made in code, with 32 px of padding on each side.
            TextView view = new TextView(parent.getContext());
            view.setPadding(32, 32, 32, 32);
            return new Row(view);
        }

        @Override
        public void onBindViewHolder(Row row, int position) {
            Song song = getItem(position);
            ((TextView) row.itemView).setText(song.title + " · " + song.artist);
            // A song with no audio path passes null for the URI; otherwise its path is parsed as
            // the URI to download from.
            row.itemView.setOnClickListener(new SongPickClickListener(activity, song,
                    song.audio == null ? null : Uri.parse(song.audio)));
        }
    }
}
