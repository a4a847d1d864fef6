/*
 * These tests cover RecorderActivity and the ways into it. Clicking record starts and stops takes,
 * which are joined and handed on to trimming. They also check speed, the countdown timer, the
 * camera flip, filters, stickers, song picking, the guest login sheet and a clip's sound and duet
 * buttons. Time passes only when the main Looper is idled, so a take lasts as long as the idle
 * between its two record clicks. For example, takes of 1000 ms and 2000 ms join into a 3000 ms
 * video. PublishTest reuses the static helpers here.
 */
package com.vfame.android;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.controls.Facing;
import com.vfame.android.activities.*;
import com.vfame.android.data.models.*;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.*;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import app.filter.EdgeDetectionFilter;
import media.VideoProcessor;
import server.LocalServer;

@RunWith(RobolectricTestRunner.class)
public class RecorderTest {
    @Before
    public void playableMedia() {
        // Every media source is reported as 60000 ms long with no preparation delay, so the
        // screens' MediaPlayer can prepare any file.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
    }

    /**
     * Moves the main looper's clock forward by ms and runs whatever falls due. idle(0) runs only
     * the tasks that are already due.
     */
    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Does not settle, so callers idle or settle when timing matters.
     */
    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * A depth-first search for the first view with the id for which isShown() is true, meaning it
     * and all its ancestors are visible. It returns null when none is found, and tap() then throws
     * NullPointerException.
     */
    static View shown(View root, int id) {
        if (root.getId() == id && root.isShown())
            return root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = shown(((ViewGroup) root).getChildAt(i), id);
            if (found != null)
                return found;
        }
        return null;
    }

    static void tap(Activity a, int id) throws InterruptedException {
        shown(a.getWindow().getDecorView(), id).performClick();
        StartTest.settle();
    }

    static String started(Intent intent) {
        return intent.getComponent().getClassName();
    }

    /**
     * The signed-in main screen's record button starts the recorder. The activity is then built
     * from the intent it recorded.
     */
    static RecorderActivity recorder() throws Exception {
        MainActivity main = StartTest.signedIn();
        click(main, R.id.record);
        return Robolectric.buildActivity(RecorderActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    /**
     * idle(0) after the second click lets the stop's queued callbacks run, so the take is complete
     * when this returns.
     */
    static void take(RecorderActivity rec, long ms) {
        click(rec, R.id.record);
        idle(ms);
        click(rec, R.id.record);
        idle(0);
    }

    /** A video of that length, as the camera writes it. */
    static File mp4(long ms) throws Exception {
        File file = File.createTempFile("clip", ".mp4");
        CameraView camera = new CameraView(RuntimeEnvironment.getApplication());
        camera.takeVideo(file);
        idle(ms);
        camera.stopVideo();
        return file;
    }

    @Test
    public void takesJoinAndGoOnToTrimmingOnlyWhenStopped() throws Exception {
        RecorderActivity rec = recorder();
        // With no takes, done only shows the no-clips toast.
        click(rec, R.id.done);
        assertEquals(rec.getString(R.string.recorder_error_no_clips), toast());
        take(rec, 1000);
        // A second take is started, and done is clicked while it runs, which gives the in-progress
        // toast. That take stops 2000 ms later, so the total is 1000 + 2000 = 3000 ms.
        click(rec, R.id.record);
        click(rec, R.id.done);
        assertEquals(rec.getString(R.string.recorder_error_in_progress), toast());
        idle(2000);
        click(rec, R.id.record);
        idle(0);
        click(rec, R.id.done);
        // The progressDialog check flips from true to false once settle() lets the join finish and
        // the trimmer is started.
        assertTrue(rec.progressDialog.b());
        StartTest.settle();
        assertFalse(rec.progressDialog.b());
        Intent next = shadowOf(rec).getNextStartedActivity();
        assertEquals(TrimmerActivity.class.getName(), started(next));
        assertEquals(3000, VideoProcessor.duration(new File(next.getStringExtra("video"))), 100);

        // Back asks for confirmation. The positive button finishes the recorder.
        rec.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        assertTrue(rec.isFinishing());
    }

    @Test
    public void speedCountdownAndFlip() throws Exception {
        RecorderActivity rec = recorder();
        // At double speed, a 2000 ms take is stored as a 1000 ms segment.
        click(rec, R.id.speed2x);
        take(rec, 2000);
        StartTest.settle();
        assertFalse(rec.progress.b());
        assertEquals(1000, VideoProcessor.duration(new File(rec.recording.segments.get(0).path)), 50);

        TextView countdown = rec.findViewById(R.id.countdown);
        // One second after the timer starts, the countdown reads "3". Tapping the countdown
        // cancels it, so 5000 ms later it is hidden and nothing records.
        click(rec, R.id.timer);
        idle(1000);
        assertEquals("3", countdown.getText().toString());
        countdown.performClick();
        idle(5000);
        assertEquals(View.GONE, countdown.getVisibility());
        assertFalse(rec.cameraView.isTakingVideo());
        click(rec, R.id.timer);
        // Left alone, the countdown starts recording within 3000 ms.
        idle(3000);
        assertTrue(rec.cameraView.isTakingVideo());

        // Flipping the camera is refused while recording. After record stops the take, the flip
        // switches to the front camera.
        click(rec, R.id.flip);
        assertEquals(rec.getString(R.string.recorder_error_in_progress), toast());
        click(rec, R.id.record);
        click(rec, R.id.flip);
        assertEquals(Facing.FRONT, rec.cameraView.getFacing());
    }

    @Test
    public void filterAndStickerReachTheCamera() throws Exception {
        RecorderActivity rec = recorder();
        ViewGroup sheet = rec.findViewById(R.id.filter_sheet);
        click(rec, R.id.filters);
        assertEquals(View.VISIBLE, sheet.getVisibility());
        ((ViewGroup) sheet.getChildAt(0)).getChildAt(7).performClick();
        assertTrue(rec.camera.getFilter() instanceof EdgeDetectionFilter);

        click(rec, R.id.sticker);
        ShadowActivity.IntentForResult picker = shadowOf(rec).getNextStartedActivityForResult();
        assertEquals(StickerPickerActivity.class.getName(), started(picker.intent));
        Sticker sticker = new Sticker();
        sticker.name = "smile";
        // The picker's result carries a Sticker named "smile". The overlay added as the camera
        // view's first child has that name as its content description.
        shadowOf(rec).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putExtra("sticker", sticker));
        assertEquals("smile", rec.cameraView.getChildAt(0).getContentDescription());
    }

    @Test
    public void searchedSongIsPickedAndPlaysWhileRecording() throws Exception {
        File sound = mp4(5000);
        // Only the first song gets an audio file. The search "loop" must narrow the list to that
        // single row.
        LocalServer.get().seedSong("Summer Loop", "Ana").audio = Uri.fromFile(sound).toString();
        LocalServer.get().seedSong("Winter Waltz", "Ben");
        RecorderActivity rec = recorder();
        click(rec, R.id.song);
        ShadowActivity.IntentForResult request = shadowOf(rec).getNextStartedActivityForResult();
        SongPickerActivity picker = Robolectric.buildActivity(SongPickerActivity.class, request.intent).setup().get();
        ((EditText) picker.findViewById(R.id.search)).setText("loop");
        StartTest.settle();
        ViewGroup rows = (ViewGroup) ((ViewGroup) picker.findViewById(R.id.songs)).getChildAt(0);
        assertEquals(1, rows.getChildCount());
        rows.getChildAt(0).performClick();
        StartTest.settle();
        Intent result = shadowOf(picker).getResultIntent();
        // The picked Song comes back as a serializable "song" extra, and its audio path leads to
        // the 5000 ms file.
        assertEquals(5000, VideoProcessor.duration(new File(((Song) result.getSerializableExtra("song")).audio)), 100);
        shadowOf(rec).receiveResult(request.intent, Activity.RESULT_OK, result);
        assertEquals("Summer Loop", rec.recording.song.title);
        click(rec, R.id.record);
        // Starting a take also starts the song's playback.
        assertTrue(rec.player.isPlaying());
    }

    @Test
    public void guestIsAskedToLogInAndTheSheetOpensTheRecorder() throws Exception {
        MainActivity guest = StartTest.launch().get();
        click(guest, R.id.record);
        assertEquals(View.VISIBLE, guest.findViewById(R.id.login_sheet).getVisibility());
        assertNull(shadowOf(guest).getNextStartedActivity());

        MainActivity main = StartTest.signedIn();
        // The recorder can also be reached from the own profile's QR sheet. That path closes the
        // main sheet and starts RecorderActivity.
        for (int id : new int[]{R.id.profile, R.id.qr, R.id.record_clip})
            tap(main, id);
        assertEquals(View.GONE, main.findViewById(R.id.main_sheet).getVisibility());
        assertEquals(RecorderActivity.class.getName(), started(shadowOf(main).getNextStartedActivity()));
    }

    /** The screen a clip's button opened, with the downloaded file under key. */
    static RecorderActivity opened(MainActivity main, String key, File source) throws Exception {
        Intent opened = shadowOf(main).getNextStartedActivity();
        Uri file = opened.getParcelableExtra(key);
        assertArrayEquals(Files.readAllBytes(source.toPath()), Files.readAllBytes(new File(file.getPath()).toPath()));
        Class<? extends RecorderActivity> screen = key.equals("video") ? DuetRecorderActivity.class : RecorderActivity.class;
        assertEquals(screen.getName(), started(opened));
        RecorderActivity rec = Robolectric.buildActivity(screen, opened).setup().get();
        assertEquals(file.getPath(), rec.recording.song.audio);
        return rec;
    }

    @Test
    public void clipSoundDuetAndSongOpenTheRecorderWithTheirFile() throws Exception {
        LocalServer server = LocalServer.get();
        // Files of different lengths, 4000 and 9000 ms, let the checks tell the clip's video from
        // the song's sound.
        File video = mp4(4000), sound = mp4(9000);
        Song song = server.seedSong("Summer Loop", "Ben");
        song.audio = Uri.fromFile(sound).toString();
        User ben = server.seedUser("ben", "Ben", "ben@example.com");
        server.seedClip(ben, "Hi", song).video = Uri.fromFile(video).toString();
        MainActivity main = StartTest.signedIn();
        // Use sound on the clip hands over the clip's own 4000 ms video as the audio.
        tap(main, R.id.use_sound);
        opened(main, "audio", video);
        tap(main, R.id.duet);
        RecorderActivity duet = opened(main, "video", video);
        take(duet, 5000);
        click(duet, R.id.done);
        StartTest.settle();
        // The take goes on beside the clip, as long as the shorter.
        assertEquals(4000, VideoProcessor.duration(new File(shadowOf(duet).getNextStartedActivity().getStringExtra("video"))), 100);
        // The song button opens the song's clip grid. Use sound there opens the recorder with the
        // song's 9000 ms file and its title.
        tap(main, R.id.song);
        assertEquals(R.id.fragment_clip_grid, StartTest.destination(main));
        tap(main, R.id.use_sound);
        assertEquals("Summer Loop", opened(main, "audio", sound).recording.song.title);

        // A clip whose file can't be fetched only closes the HUD.
        main.recordWith(server.seedClip(ben, "Gone", null), true);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        StartTest.settle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
