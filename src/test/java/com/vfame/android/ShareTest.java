/*
 * Robolectric tests of sharing a clip, a profile and an invite, saving a clip to the device, and
 * reporting a clip, all run against the in-process LocalServer. Each test signs in through
 * StartTest.signedIn, taps views with the ProfileTest helpers, and then checks the intent that
 * MainActivity started. sent and link read that intent back. With a null app, the share went out
 * through a wrapper intent that carries the real one in EXTRA_INTENT, as a chooser does.
 */
package com.vfame.android;

import static com.vfame.android.ProfileTest.click;
import static com.vfame.android.ProfileTest.pickMenuItem;
import static com.vfame.android.ProfileTest.text;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.vfame.android.activities.MainActivity;
import com.vfame.android.activities.ReportActivity;
import com.vfame.android.data.models.Clip;
import com.vfame.android.data.models.User;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import lib.common.Storage;
import server.LocalServer;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {
    /**
     * JUnit makes a new instance for each test, so ben and his clip are seeded before every test.
     * The share, download and report buttons below are expected to act on this clip.
     */
    LocalServer server = LocalServer.get();
    User ben = server.seedUser("ben", "Ben", "ben@example.com");
    Clip clip = server.seedClip(ben, "hello", null);

    static String sent(MainActivity main, String app) {
        // Takes the intent off Robolectric's queue of started activities, so each call sees the
        // next one.
        Intent i = shadowOf(main).getNextStartedActivity();
        if (app == null)
            i = i.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(app, i.getPackage());
        return i.getStringExtra(Intent.EXTRA_TEXT);
    }

    static String link(MainActivity main, int button, String app) throws InterruptedException {
        click(main, button);
        // The shared text is parsed as a URI and only its link query parameter is returned, for
        // example the profile prefix followed by ben's id.
        return Uri.parse(sent(main, app)).getQueryParameter("link");
    }

    @Test
    public void clipSharesToEachApp() throws Exception {
        MainActivity main = StartTest.signedIn();
        String[] apps = {"com.facebook.katana", "com.instagram.android", "com.twitter.android", "com.whatsapp", null};
        int[] buttons = {R.id.facebook, R.id.instagram, R.id.twitter, R.id.whatsapp, R.id.other};
        for (int i = 0; i < 5; i++) {
            // Each pick hides the sheet, so it is reopened before every button. apps[i] is the
            // package expected for buttons[i], and every app receives the same clip URL.
            click(main, R.id.share);
            click(main, buttons[i]);
            assertEquals(View.GONE, main.findViewById(R.id.sharing_sheet).getVisibility());
            assertEquals("https://vfame.example/clips/" + clip.id, sent(main, apps[i]));
        }
    }

    @Test
    public void profileAndInviteLinks() throws Exception {
        MainActivity main = StartTest.signedIn();
        String prefix = main.getString(R.string.profile_link_prefix);
        main.showProfile(ben.id);
        StartTest.settle();
        pickMenuItem(main, R.id.share);
        // Back closes the sheet but stays on the profile screen.
        main.onBackPressed();
        assertEquals(View.GONE, main.findViewById(R.id.sharing_sheet).getVisibility());
        assertEquals(R.id.fragment_profile, StartTest.destination(main));
        pickMenuItem(main, R.id.share);
        assertEquals(prefix + ben.id, link(main, R.id.whatsapp, "com.whatsapp"));
        // On the user's own profile, the link must carry the signed-in user's id, not ben's.
        click(main, R.id.profile);
        pickMenuItem(main, R.id.share);
        assertEquals(prefix + main.viewModel.user.getValue().id, link(main, R.id.whatsapp, "com.whatsapp"));
        click(main, R.id.qr);
        click(main, R.id.invite);
        assertEquals("https://vfame.example", link(main, R.id.twitter, "com.twitter.android"));
    }

    @Test
    public void savedClipIsOnDevice() throws Exception {
        File video = File.createTempFile("clip", ".mp4");
        // The file holds three bytes, so a saved file length of 3 shows the content was copied.
        Files.write(video.toPath(), new byte[3]);
        clip.video = video.toURI().toString();
        MainActivity main = StartTest.signedIn();
        click(main, R.id.download);
        assertEquals("Clip saved", ShadowToast.getTextOfLatestToast());
        assertEquals(3, new File(main.getExternalFilesDir("Movies"), "clip-" + clip.id + ".mp4").length());
    }

    @Test
    public void reportNeedsReason() throws Exception {
        MainActivity main = StartTest.signedIn();
        click(main, R.id.report);
        // Robolectric only records the started intent, so the report screen is built from that
        // intent by hand.
        ReportActivity report = Robolectric.buildActivity(ReportActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        click(report, R.id.submit);
        assertEquals("The reason is required.", text(report, R.id.error));
        ((ViewGroup) report.findViewById(R.id.reasons)).getChildAt(0).performClick();
        ((EditText) report.findViewById(R.id.message)).setText("junk");
        click(report, R.id.submit);
        assertTrue(report.isFinishing());
        var r = server.reports.get(0);
        assertEquals("clip " + clip.id + " Spam junk", r.subjectType + " " + r.subjectId + " " + r.reason + " " + r.message);

        // Dropping the stored token and relaunching gives a guest, whose report tap must open the
        // login sheet instead.
        Storage.delete("server_token");
        main = StartTest.launch().get();
        click(main, R.id.report);
        assertEquals(View.VISIBLE, main.findViewById(R.id.login_sheet).getVisibility());
    }
}
