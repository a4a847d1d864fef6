/*
 * Drives one clip page: onViewCreated reads the "clip" and optional "play" arguments, wires every
 * control and calls refresh, which builds a looping MediaPlayer and prepares the video
 * asynchronously. Playback is decided only in update, from three flags: prepared (set by the
 * prepared listener, cleared by release), visible (from the visibility callback) and paused (from
 * "play" and single taps). The surface callbacks keep the current holder in display, so a player
 * gets the surface whether it is built before or after the surface exists. Teardown goes through
 * release, which refresh, failures and onDestroyView all call.
 */
package app.ui.handlers;

import android.app.AlertDialog;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.vfame.android.MainApplication;
import com.vfame.android.R;
import com.vfame.android.activities.MainActivity;
import com.vfame.android.data.models.Clip;
import com.vfame.android.data.models.User;

import app.common.AdVisibilityListener;
import app.paging.sources.api.ContentService;
import app.views.MusicNotesRenderer;
import okhttp3.ResponseBody;
import retrofit2.Callback;

/**
 * One clip on the player: the video (playing while the page is on screen; a tap pauses, a double
 * tap likes), its author, song disc with music notes, likes, call-to-action and, on my own clip,
 * delete. A video that can't be played shows the error with a retry.
 */
public class ClipDetailFragment extends Fragment implements AdVisibilityListener, SurfaceHolder.Callback {
    /**
     * Activity-scoped view model, used here to check login before a like.
     */
    public MainActivity.MainViewModel session;
    public Clip clip;
    public User user;
    /**
     * The song disc; its animation starts with playback and is cleared whenever playback pauses or
     * the player is released.
     */
    public View rotatingView;
    /**
     * Its state is set to HIDDEN whenever playback stops.
     */
    public final MusicNotesRenderer musicNotes = new MusicNotesRenderer();
    public NotesView notesView;
    private View error, loading;
    private TextView likes;
    /**
     * Null between release and the next refresh; each refresh builds a new player.
     */
    private MediaPlayer player;
    /**
     * Latest created surface holder, null after surfaceDestroyed.
     */
    private SurfaceHolder display;
    /**
     * viewed is never reset, not even by refresh, so a page counts at most one view across
     * retries.
     */
    private boolean visible, prepared, paused, viewed;

    /** Where the music notes float: holds the GL view they are drawn in. */
    public static class NotesView extends FrameLayout {
        public final f.o.b.a.a glView;

        public NotesView(Context context) {
            super(context);
            glView = new f.o.b.a.a(context);
            addView(glView);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_clip_detail, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The "clip" argument is required: its user is read on the next line.
        clip = (Clip) requireArguments().getSerializable("clip");
        user = clip.user;
        // "play" defaults to true, so a page plays unless told otherwise; play=false keeps it
        // paused until a tap.
        paused = !requireArguments().getBoolean("play", true);
        session = new ViewModelProvider(requireActivity()).get(MainActivity.MainViewModel.class);
        error = view.findViewById(R.id.error);
        loading = view.findViewById(R.id.loading);
        rotatingView = view.findViewById(R.id.disc);
        notesView = new NotesView(requireContext());
        notesView.glView.setRenderer(musicNotes);
        ((ViewGroup) view.findViewById(R.id.notes)).addView(notesView);
        ((SurfaceView) view.findViewById(R.id.surface)).getHolder().addCallback(this);

        TextView author = view.findViewById(R.id.author);
        author.setText("@" + user.username);
        author.setOnClickListener(new ProfileClickListener(this));
        ((MainActivity) requireActivity()).setLinkedText(view.findViewById(R.id.description), clip.description);
        View song = view.findViewById(R.id.song);
        // Without a song the row is hidden and gets no listener.
        if (clip.song == null) {
            song.setVisibility(View.GONE);
        } else {
            ((TextView) view.findViewById(R.id.song_title)).setText(clip.song.title);
            song.setOnClickListener(new SongOpenClickListener(this));
        }
        TextView cta = view.findViewById(R.id.cta);
        // Shown only when the clip has a link; the button's text is the label, not the link.
        if (clip.ctaLink != null) {
            cta.setVisibility(View.VISIBLE);
            cta.setText(clip.ctaLabel);
            cta.setOnClickListener(new ViewCallClickListener(this));
        }
        likes = view.findViewById(R.id.like);
        likes.setOnClickListener(v -> like());
        showLikes();
        // Edit and delete appear only on my own clip; edit hands this page's arguments on
        // unchanged, so the editor gets the same "clip".
        if (user.me) {
            View delete = view.findViewById(R.id.delete);
            delete.setVisibility(View.VISIBLE);
            delete.setOnClickListener(v -> confirmDelete());
            View edit = view.findViewById(R.id.edit);
            edit.setVisibility(View.VISIBLE);
            edit.setOnClickListener(v -> ((MainActivity) requireActivity()).getNavController().navigate(R.id.action_edit_clip, requireArguments()));
        }
        view.findViewById(R.id.share).setOnClickListener(new ShareSheetClickListener(this));
        view.findViewById(R.id.download).setOnClickListener(v -> download());
        view.findViewById(R.id.report).setOnClickListener(v -> ((MainActivity) requireActivity()).report("clip", clip.id));
        view.findViewById(R.id.retry).setOnClickListener(new RefreshClickListener(this));
        view.findViewById(R.id.use_sound).setOnClickListener(v -> ((MainActivity) requireActivity()).recordWith(clip, false));
        view.findViewById(R.id.gift).setOnClickListener(new GiftSheetClickListener(this));
        // Comments also get this page's arguments, including "clip".
        view.findViewById(R.id.open_comments).setOnClickListener(v ->
                ((MainActivity) requireActivity()).getNavController().navigate(R.id.action_show_comments, requireArguments()));
        View duet = view.findViewById(R.id.duet);
        // The second argument of recordWith is true for a duet and false for "use sound".
        duet.setVisibility(clip.duet ? View.VISIBLE : View.GONE);
        duet.setOnClickListener(v -> ((MainActivity) requireActivity()).recordWith(clip, true));
        view.setOnTouchListener(new GestureTouchListener(new GestureDetector(requireContext(),
                new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onDown(MotionEvent e) {
                        // Returning true from onDown is needed, or the detector drops the gesture
                        // and reports no taps.
                        return true;
                    }

                    @Override
                    public boolean onSingleTapConfirmed(MotionEvent e) {
                        // A tap flips the pause; update then starts or pauses the player, and does
                        // nothing until it is prepared.
                        paused = !paused;
                        update();
                        return true;
                    }

                    @Override
                    public boolean onDoubleTap(MotionEvent e) {
                        // A double tap only likes; it never unlikes a clip already liked.
                        if (!Clip.LIKED.contains(clip.id))
                            like();
                        return true;
                    }
                })));
        // Runs last because release and the listeners touch rotatingView, error and loading, all
        // set above.
        refresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The player goes with the view; release also stops the disc and notes.
        release();
    }

    /** Loads the video again (the retry after an error). */
    public void refresh() {
        // Any earlier player is released first, so a retry never leaves two players.
        release();
        error.setVisibility(View.GONE);
        loading.setVisibility(View.VISIBLE);
        player = new MediaPlayer();
        player.setLooping(true);
        // Covers a surface that already exists; surfaceCreated covers one that comes later.
        if (display != null)
            player.setDisplay(display);
        player.setOnPreparedListener(mp -> {
            prepared = true;
            loading.setVisibility(View.GONE);
            update();
        });
        // Returning true marks the error handled, so the MediaPlayer doesn't follow it with a
        // completion callback.
        player.setOnErrorListener((mp, what, extra) -> {
            failed();
            return true;
        });
        try {
            player.setDataSource(clip.video);
            player.prepareAsync();
        } catch (Exception e) {
            failed();
        }
    }

    private void failed() {
        // Clears prepared, so update does nothing until a retry builds a new player.
        release();
        loading.setVisibility(View.GONE);
        error.setVisibility(View.VISIBLE);
    }

    private void release() {
        if (player != null)
            player.release();
        player = null;
        prepared = false;
        // Cleared here too because a release can come in the middle of playback.
        rotatingView.clearAnimation();
        musicNotes.state = MusicNotesRenderer.State.HIDDEN;
    }

    /** Plays while on screen and not paused by a tap; the first play counts a view. */
    private void update() {
        // The prepared listener calls update again once preparation is done.
        if (!prepared)
            return;
        // The isPlaying check stops repeated calls from starting the animation task again.
        if (visible && !paused && !player.isPlaying()) {
            player.start();
            rotatingView.post(new MusicNotesAnimationTask(this));
            // viewed is set before the request, so a slow or failed view request is never sent
            // twice.
            if (!viewed) {
                viewed = true;
                api().viewClip(clip.id).enqueue(new EmptyCallbackB(this));
            }
        } else if ((!visible || paused) && player.isPlaying()) {
            player.pause();
            rotatingView.clearAnimation();
            musicNotes.state = MusicNotesRenderer.State.HIDDEN;
        }
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        this.visible = visible;
        update();
    }

    private void showLikes() {
        // Label and count follow the shared LIKED set, e.g. a liked clip with 12 likes uses
        // liked_count with 12.
        likes.setText(getString(Clip.LIKED.contains(clip.id) ? R.string.liked_count : R.string.like_count, clip.likesCount));
    }

    /** Likes or unlikes at once; the server's answer changes nothing on screen. */
    private void like() {
        // A guest gets the login screen and nothing changes.
        if (!session.isLoggedIn()) {
            ((MainActivity) requireActivity()).showLogin();
            return;
        }
        // add returns false when the id is already there, which makes this an unlike: the id is
        // removed and, e.g., 5 likes become 4.
        boolean liked = Clip.LIKED.add(clip.id);
        if (!liked)
            Clip.LIKED.remove(clip.id);
        clip.likesCount += liked ? 1 : -1;
        showLikes();
        (liked ? api().likeClip(clip.id) : api().unlikeClip(clip.id)).enqueue(ignoring());
    }

    /**
     * Overridable: FeedItemFragment returns its own callback for the like requests.
     */
    protected Callback<ResponseBody> ignoring() {
        return new EmptyCallback(this);
    }

    /** Copies the video into the app's Movies folder behind a HUD. */
    private void download() {
        f.u.a.e_2 hud = new f.u.a.e_2(requireContext()).c(false).f();
        // The target is clip-<id>.mp4 in the app-specific Movies directory, e.g. clip-42.mp4 for
        // clip 42.
        var work = com.vfame.android.workers.DownloadWorker.start(requireContext(), clip.video,
                new java.io.File(requireContext().getExternalFilesDir("Movies"), "clip-" + clip.id + ".mp4"));
        // This observer follows the view lifecycle, so it stops once the page's view is gone.
        work.observe(getViewLifecycleOwner(), new DownloadStateObserver(this, hud));
        // The activity's observer closes the HUD even when this page is gone by then.
        work.observe(requireActivity(), new app.ui.listeners.WorkCancelObserver(hud));
    }

    private void confirmDelete() {
        // The request is only sent from the positive button; cancelling sends nothing.
        new AlertDialog.Builder(requireContext())
                .setMessage(R.string.confirm_delete_clip)
                .setPositiveButton(R.string.delete_button, (dialog, which) -> api().deleteClip(clip.id)
                        .enqueue(new SubmitCallback(this, new f.u.a.e_2(requireContext()).c(false).f())))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /** The call-to-action on its own page (ActivityCallFragment). */
    public void openViewCall() {
        // Uses the keys ActivityCallFragment reads: "label" and "link".
        Bundle args = new Bundle();
        args.putString("label", clip.ctaLabel);
        args.putString("link", clip.ctaLink);
        ((MainActivity) requireActivity()).getNavController().navigate(R.id.action_show_activity_call, args);
    }

    private static ContentService api() {
        // Each call creates a new service from the shared Retrofit instance; no service is kept.
        return MainApplication.retrofit.create(ContentService.class);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Kept so that a player built later by refresh also gets the surface.
        display = holder;
        if (player != null)
            player.setDisplay(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Cleared so that no later refresh attaches a surface that is gone.
        display = null;
        if (player != null)
            player.setDisplay(null);
    }
}
