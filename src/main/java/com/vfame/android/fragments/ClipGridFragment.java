/*
 * Asks ContentService.getSong for the song in the "song" argument, and ClipGridCallback hands the
 * answer to viewModel.clips. The pages transformation turns each posted clip list into a new paged
 * list for the three-column grid. loadState is set to LOADING before each request and drives
 * ClipGridObserver2, which handles the swipe spinner, the empty view and the loading view. The
 * Song kept in SongClips also backs the use-sound button, which downloads the audio and then opens
 * RecorderActivity.
 */
package com.vfame.android.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.vfame.android.MainApplication;
import com.vfame.android.R;
import com.vfame.android.activities.MainActivity;
import com.vfame.android.data.models.Clip;
import com.vfame.android.data.models.Song;

import java.util.List;

import app.core.data.state.LoadState;
import app.main.ui.paging.DiffCallback;
import app.paging.sources.PlayerSliderPagingSource;
import app.paging.sources.api.ContentService;
import app.ui.handlers.ClipGridCallback;
import app.ui.handlers.ClipGridObserver;
import app.ui.handlers.ClipGridObserver2;
import app.ui.handlers.ClipGridToolbarClickListener;
import app.ui.handlers.ClipIdExtractor;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.paging.LivePagedListBuilder;

/**
 * A song's page (argument "song", its id, and "title"): a grid of the song's clips, each opening
 * on the player, with pull-to-refresh, empty and loading states. It loads each time it shows.
 */
public class ClipGridFragment extends Fragment {
    /**
     * Created with the fragment rather than through ViewModelProvider, so its state lasts only as
     * long as this fragment instance.
     */
    public final Model viewModel = new Model();

    public static class Model {
        /**
         * Each new list posted here makes pages switch to a freshly built paged list, so a refresh
         * replaces the whole grid rather than appending to it.
         */
        public final SongClips clips = new SongClips();
        public final MutableLiveData<LoadState> loadState = new MutableLiveData<>();
        /** The clips as pages for the grid. */
        final LiveData<?> pages = Transformations.switchMap(clips, list -> new LivePagedListBuilder<>(
                new PlayerSliderPagingSource.Factory(null, list), PlayerSliderPagingSource.CONFIG).build());
    }

    /** The song's clips; the song's answer brings them (ClipGridCallback posts the song). */
    public static class SongClips extends MutableLiveData<List<Clip>> {
        /** The song itself, to record with its sound. */
        public Song song;

        /**
         * Stores the song before posting, so song is already set when observers see the list.
         * postValue delivers on the main thread later, and a null song throws at song.clips.
         */
        public void postValue(Song song) {
            this.song = song;
            postValue(song.clips);
        }
    }

    public class ClipGridAdapter extends PagedListAdapter<Clip, RecyclerView.ViewHolder> {
        ClipGridAdapter() {
            // DiffCallback is given ClipIdExtractor, so list updates are matched row by row on the
            // clip id.
            super(new DiffCallback<>(ClipIdExtractor.INSTANCE));
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // ViewHolder is abstract, hence the empty anonymous subclass. The root of item_clip
            // must be a TextView for the cast in onBindViewHolder.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_clip, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Clip clip = getItem(position);
            ((TextView) holder.itemView).setText(clip.description);
            // The lambda captures the clip bound at this position, so each rebind of a recycled
            // row replaces the listener with one for the new clip.
            holder.itemView.setOnClickListener(v -> ((MainActivity) requireActivity()).openClip(clip, true));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_clip_grid, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TextView) view.findViewById(R.id.title)).setText(requireArguments().getString("title"));
        view.findViewById(R.id.back).setOnClickListener(new ClipGridToolbarClickListener(this));
        RecyclerView grid = view.findViewById(R.id.clips);
        grid.setLayoutManager(new GridLayoutManager(requireContext(), 3));
        ClipGridAdapter adapter = new ClipGridAdapter();
        grid.setAdapter(adapter);
        SwipeRefreshLayout swipe = view.findViewById(R.id.swipe);
        // Pull-to-refresh re-runs the same request as the first load.
        swipe.setOnRefreshListener(this::load);
        // Both observers are bound to the view's lifecycle. They stop when the view is destroyed,
        // and a new view subscribes again.
        viewModel.pages.observe(getViewLifecycleOwner(), new ClipGridObserver(adapter));
        viewModel.loadState.observe(getViewLifecycleOwner(),
                new ClipGridObserver2(this, swipe, view.findViewById(R.id.empty), view.findViewById(R.id.loading)));
        // Runs on every view creation, after the observers are in place.
        load();
        view.findViewById(R.id.use_sound).setOnClickListener(v -> useSound());
    }

    /** Fetches the song's sound behind a HUD (ClipDownloadObserver); guests log in first. */
    private void useSound() {
        MainActivity activity = (MainActivity) requireActivity();
        Song song = viewModel.clips.song;
        // Guests are sent to login before the song is checked. A tap while the song's answer is
        // still pending then does nothing.
        if (!activity.viewModel.isLoggedIn()) {
            activity.showLogin();
            return;
        }
        if (song == null)
            return;
        // The HUD is shown before the download starts and is handed to ClipDownloadObserver along
        // with the song and the target file.
        com.kaopiz.kprogresshud.KProgressHUD hud = new com.kaopiz.kprogresshud.KProgressHUD(activity);
        hud.d(getString(R.string.progress_title));
        hud.c(false);
        hud.f();
        // The target file goes in the app's cache directory; ".audio" is passed to
        // FileUtils.createFile.
        java.io.File file = app.util.FileUtils.createFile(activity.getCacheDir(), ".audio");
        // The download is observed on the view's lifecycle, so the observer detaches when the
        // page's view goes away.
        com.vfame.android.workers.DownloadWorker.start(activity, song.audio, file)
                .observe(getViewLifecycleOwner(), new app.ui.handlers.ClipDownloadObserver(this, hud, song, file));
    }

    /** The song's sound is in: the recorder opens with it. */
    public void onSongDownloaded(Song song, java.io.File file) {
        // Passes the local file as a file Uri under "audio" and the Serializable Song under
        // "song".
        startActivity(new android.content.Intent(requireContext(), com.vfame.android.activities.RecorderActivity.class)
                .putExtra("audio", android.net.Uri.fromFile(file)).putExtra("song", song));
    }

    private void load() {
        // setValue is synchronous and main-thread only, so load must run on the main thread, and
        // LOADING is set before any answer can arrive.
        viewModel.loadState.setValue(LoadState.LOADING);
        // Bundle.getInt returns 0 when "song" is missing, so such a page would request song 0.
        MainApplication.retrofit.create(ContentService.class).getSong(requireArguments().getInt("song"))
                .enqueue(new ClipGridCallback(this));
    }
}
