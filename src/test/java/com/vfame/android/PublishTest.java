/*
 * These tests follow a video from capture to the server: a gallery pick, trimming, audio mixing, a
 * filter and the upload, as well as drafts and editing an existing clip. Each screen starts the
 * next one with an intent whose "video" extra is a file path. next() checks that file's duration
 * and builds the next activity from the same intent, because Robolectric only records started
 * activities. The click, view-search and media helpers come from RecorderTest and StartTest, and
 * the own-profile checks from ProfileTest.
 */
package com.vfame.android;

import static com.vfame.android.RecorderTest.*;
import static com.vfame.android.StartTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.*;

import com.google.android.material.slider.Slider;
import com.google.android.material.textfield.TextInputLayout;
import com.vfame.android.activities.*;

import org.junit.Test;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.io.File;
import java.util.*;

@org.junit.runner.RunWith(RobolectricTestRunner.class)
public class PublishTest {
    /**
     * The duration in milliseconds must match exactly. For example, a 4000 ms gallery video
     * trimmed from 1000 ms reaches AdjustAudioActivity as 3000 ms.
     */
    static <T extends Activity> T next(Activity from, Class<T> screen, int ms) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(ms, media.VideoProcessor.duration(new File(intent.getStringExtra("video"))));
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static TextInputLayout text(Activity a) {
        // shown() returns the first visible view with the id, so a hidden view with the same id
        // elsewhere in the hierarchy is skipped.
        return (TextInputLayout) shown(a.getWindow().getDecorView(), R.id.description);
    }

    static void tapOn(Activity a, String text) throws Exception {
        var found = new java.util.ArrayList<View>();
        // Flag 3 combines FIND_VIEWS_WITH_TEXT (1) and FIND_VIEWS_WITH_CONTENT_DESCRIPTION (2), so
        // a match in either one counts. get(0) throws when nothing matches.
        a.getWindow().getDecorView().findViewsWithText(found, text, 3);
        found.get(0).performClick();
        settle();
    }

    /**
     * Builds an UploadActivity from the intent and fills its description field, leaving the caller
     * to tap publish, save or delete.
     */
    static UploadActivity upload(Intent intent, String text) {
        UploadActivity up = Robolectric.buildActivity(UploadActivity.class, intent).setup().get();
        text(up).getEditText().setText(text);
        return up;
    }

    @Test
    public void galleryVideoGoesToEveryStep() throws Exception {
        // This class has no setup of its own, so it calls RecorderTest's @Before method by hand to
        // make MediaPlayer sources playable.
        new RecorderTest().playableMedia();
        var dir = android.os.Environment.getExternalStoragePublicDirectory("DCIM/Camera");
        dir.mkdirs();
        // The video is moved into the public DCIM/Camera folder, where the gallery picker lists it
        // under its file name "a.mp4".
        mp4(4000).renameTo(new File(dir, "a.mp4"));
        RecorderActivity rec = recorder();
        click(rec, R.id.gallery);
        tapOn(rec, "a.mp4");
        var trim = next(rec, TrimmerActivity.class, 4000);
        ((Slider) trim.findViewById(R.id.start)).setValue(1000);
        tap(trim, R.id.done);
        var mix = next(trim, AdjustAudioActivity.class, 3000);
        tap(mix, R.id.done);
        var filter = next(mix, FilterActivity.class, 3000);
        tap(filter, R.id.apply);
        var up = next(filter, UploadActivity.class, 3000);
        text(up).getEditText().setText("My trip");
        tap(up, R.id.publish);
        // A second upload is built from the same intent, described as "Secret" and marked private
        // before it is published.
        up = upload(up.getIntent(), "Secret");
        tap(up, R.id.is_private);
        tap(up, R.id.publish);
        var main = launch().get();
        tap(main, R.id.profile);
        // The own profile's clip pages must show the public clip "My trip".
        assertTrue(ProfileTest.shows(main.findViewById(R.id.clip_pages), "My trip"));
        lib.common.Storage.delete("server_token");
        // The stored token is removed before this direct server query, whose page must hold
        // exactly one clip.
        assertEquals(1, server.LocalServer.get().getUserClips(main.viewModel.user.getValue().id, 0, 1).execute().body().data.size());
    }

    @Test
    public void twoDraftsOneDeleted() throws Exception {
        var main = signedIn();
        // The same 2000 ms file backs both drafts.
        var video = new Intent().putExtra("video", mp4(2000).getPath());
        tap(upload(video, "One"), R.id.save);
        tap(upload(video, "Two"), R.id.save);
        tap(main, R.id.profile);
        ProfileTest.pickMenuItem(main, R.id.drafts);
        ViewGroup list = main.findViewById(R.id.users);
        // The drafts list keeps its rows one level below the list view, one row per saved draft.
        assertEquals(2, ((ViewGroup) list.getChildAt(0)).getChildCount());
        tapOn(main, "Two");
        // A draft opens the upload screen for a result. After the delete, its result code is
        // handed back to main by hand, which drops the list to one row.
        var edit = shadowOf(main).getNextStartedActivityForResult();
        var up = upload(edit.intent, "Two!");
        tap(up, R.id.delete);
        // -1 is DialogInterface.BUTTON_POSITIVE, which confirms the deletion.
        ShadowAlertDialog.getLatestAlertDialog().getButton(-1).performClick();
        settle();
        shadowOf(main).receiveResult(edit.intent, shadowOf(up).getResultCode(), null);
        assertEquals(1, ((ViewGroup) list.getChildAt(0)).getChildCount());
    }

    @Test
    public void clipEditIsSavedOrShowsFieldError() throws Exception {
        var main = signedIn();
        var clip = server.LocalServer.get().seedClip(main.viewModel.user.getValue(), "Old", null);
        tap(main, R.id.profile);
        tapOn(main, "Old");
        tap(main, R.id.edit);
        // A 301-character description must give the field an error instead of saving.
        text(main).getEditText().setText("x".repeat(301));
        tap(main, R.id.save);
        assertNotNull(text(main).getError());
        text(main).getEditText().setText("New");
        // Tapping the comments control before saving leaves the clip's comments flag false.
        tap(main, R.id.comments);
        tap(main, R.id.save);
        assertEquals("New", clip.description);
        assertFalse(clip.comments);

        // The location is a picked place with its coordinates; emptied, all three go.
        tap(main, R.id.edit);
        TextInputLayout location = (TextInputLayout) shown(main.getWindow().getDecorView(), R.id.location);
        location.getEditText().performClick();
        // The location picker's result carries the place name and both coordinates as extras, all
        // of which end up on the clip.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivity(), Activity.RESULT_OK, new Intent()
                .putExtra("place_name", "Berlin").putExtra("place_latitude", 52.5).putExtra("place_longitude", 13.4));
        tap(main, R.id.save);
        assertEquals(List.of("Berlin", 52.5, 13.4), Arrays.asList(clip.location, clip.latitude, clip.longitude));
        tap(main, R.id.edit);
        ((TextInputLayout) shown(main.getWindow().getDecorView(), R.id.location)).getEditText().setText("");
        tap(main, R.id.save);
        assertEquals(Arrays.asList(null, null, null), Arrays.asList(clip.location, clip.latitude, clip.longitude));
    }
}
