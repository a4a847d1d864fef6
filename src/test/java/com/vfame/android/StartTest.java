/*
 * Launch helpers shared by the other test classes, plus tests of how the app starts. settle drives
 * the main looper so that work posted from other threads gets run. launch builds the splash
 * screen, waits for it to finish, and builds MainActivity from the intent it started. signedIn
 * seeds the user ana and stores her session token in Storage before launching, so the app starts
 * logged in. The tests cover guest and signed-in starts, the bottom bar and back handling, ads, a
 * one-time promotion and resuming an in-app update.
 */
package com.vfame.android;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.Layout;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.tasks.Task;
import com.vfame.android.activities.InterstitialAdActivity;
import com.vfame.android.activities.MainActivity;
import com.vfame.android.activities.SplashActivity;
import com.vfame.android.data.models.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import ads.AdNetwork;
import lib.common.Storage;
import server.LocalServer;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.UpdateAvailability;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Runs thirty rounds of two steps. A 10 ms real sleep gives other threads time to post, and
     * 100 ms of virtual main-looper time runs what they posted plus any delayed tasks. The total
     * is 3 s of app time for at least 0.3 s of wall time.
     */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** Launches the app as the launcher does and follows the splash to the main screen. */
    static ActivityController<MainActivity> launch() throws InterruptedException {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        settle();
        // The splash must have finished and started the main screen within one settle.
        assertTrue(splash.isFinishing());
        Intent next = shadowOf(splash).getNextStartedActivity();
        // setup runs create, start and resume, and the second settle lets the main screen finish
        // loading.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();
        settle();
        return main;
    }

    static MainActivity signedIn() throws InterruptedException {
        User ana = LocalServer.get().seedUser("ana", "Ana", "ana@example.com");
        // The app is expected to read this key at start, so it must be stored before launch.
        Storage.putString("server_token", LocalServer.get().seedSession(ana));
        return launch().get();
    }

    static int destination(MainActivity a) {
        return a.getNavController().getCurrentDestination().getId();
    }

    static int tint(MainActivity a, int button) {
        return ((ImageButton) a.findViewById(button)).getImageTintList().getDefaultColor();
    }

    @Test
    public void guestStartReachesMainScreen() throws Exception {
        MainActivity main = launch().get();
        assertFalse(main.viewModel.isLoggedIn());
        assertEquals(R.id.fragment_player_tabs, destination(main));
    }

    @Test
    public void savedLoginStartsSignedIn() throws Exception {
        MainActivity main = signedIn();
        assertTrue(main.viewModel.isLoggedIn());
        assertEquals("ana", main.viewModel.user.getValue().username);
    }

    @Test
    public void bottomBarMovesTintsAndBackTwiceLeaves() throws Exception {
        MainActivity main = signedIn();
        int selected = main.getColor(R.color.colorTabSelected);
        String words = "";
        // Each bottom-bar button sits in a group whose second child is its label.
        for (int tab : new int[]{R.id.home, R.id.discover, R.id.notifications, R.id.profile})
            words += ((TextView) ((ViewGroup) main.findViewById(tab).getParent()).getChildAt(1)).getText() + " ";
        assertEquals("Home Discover Notifications Profile ", words);
        LinearLayout feeds = ChatTest.screen(main).findViewById(R.id.tabs);
        // The selected feed tab is drawn in a different colour from the other one.
        assertNotEquals(((TextView) feeds.getChildAt(0)).getCurrentTextColor(), ((TextView) feeds.getChildAt(1)).getCurrentTextColor());
        main.findViewById(R.id.discover).performClick();
        assertEquals(selected, tint(main, R.id.discover));
        main.findViewById(R.id.notifications).performClick();
        assertEquals(R.id.fragment_notifications, destination(main));
        assertEquals(selected, tint(main, R.id.notifications));
        assertNotEquals(selected, tint(main, R.id.home));
        main.findViewById(R.id.home).performClick();
        assertEquals(R.id.fragment_player_tabs, destination(main));
        // The first back press on home only shows the press-again toast. A second press finishes
        // the activity.
        main.onBackPressed();
        assertEquals(main.getString(R.string.message_press_back_again), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    /** Taps the word in the text as a finger does. */
    static void tapWord(TextView view, String word) throws InterruptedException {
        pressWord(view, word, 0);
    }

    /** Presses the word in the text for hold ms as a finger does. */
    static void pressWord(TextView view, String word, long hold) throws InterruptedException {
        Layout layout = view.getLayout();
        // The offset is one character into the word, so the touch lands inside it rather than on
        // its edge. For text "ab @ben" and word "@ben", at is 4. A missing word gives indexOf -1
        // and so offset 0.
        int at = view.getText().toString().indexOf(word) + 1, line = layout.getLineForOffset(at);
        float x = view.getTotalPaddingLeft() + layout.getPrimaryHorizontal(at);
        // y is the middle of the word's line. Both coordinates add the view's total padding
        // because the layout measures from the text area.
        float y = view.getTotalPaddingTop() + (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f;
        // Down comes at time 0 and up at time hold, with the looper advanced hold ms between them.
        // A long enough hold therefore lets a long-press timer fire, while tapWord passes 0.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(hold));
        view.dispatchTouchEvent(MotionEvent.obtain(0, hold, MotionEvent.ACTION_UP, x, y, 0));
        settle();
    }

    @Test
    public void bannerSlotShowsItsAdAndInterstitialOpensAdvertiser() throws Exception {
        MainActivity main = launch().get();
        LinearLayout banner = main.findViewById(R.id.banner);
        assertEquals(1, banner.getChildCount());
        assertTrue(((TextView) banner.getChildAt(0)).getText().toString().startsWith("Ad"));
        // The banner must end above the top of the player's parent, so it does not cover the
        // player.
        assertTrue(banner.getBottom() <= ((View) main.findViewById(R.id.player).getParent()).getTop());

        // The ad screen is built directly with the url extra, without going through the app's ad
        // flow.
        Activity ad = Robolectric.buildActivity(InterstitialAdActivity.class, new Intent(main, InterstitialAdActivity.class)
                .putExtra("url", AdNetwork.ADVERTISER_URL)).setup().get();
        ad.findViewById(R.id.open).performClick();
        assertEquals(AdNetwork.ADVERTISER_URL, shadowOf(ad).getNextStartedActivity().getDataString());
    }

    @Test
    public void unseenPromotionShowsOnce() throws Exception {
        LocalServer.get().seedPromotion("Summer contest", "Dance and win", null);
        MainActivity main = launch().get();
        View sheet = main.findViewById(R.id.main_sheet);
        assertEquals(View.VISIBLE, sheet.getVisibility());
        assertEquals("Summer contest", ((TextView) sheet.findViewById(R.id.title)).getText().toString());
        main.findViewById(R.id.close).performClick();
        assertEquals(View.GONE, sheet.getVisibility());

        // A second launch in the same test must not show the promotion again.
        MainActivity again = launch().get();
        assertEquals(View.GONE, again.findViewById(R.id.main_sheet).getVisibility());
    }

    @Test
    public void updateInProgressResumesUpdateFlow() throws Exception {
        ActivityController<MainActivity> controller = launch();
        MainActivity main = controller.get();
        // A one-element array, so the anonymous manager can record the request code.
        int[] requested = {0};
        // Play reports an immediate update in progress.
        main.appUpdateManager = new AppUpdateManager(main) {
            @Override
            public Task<AppUpdateInfo> getAppUpdateInfo() {
                return new Task<>(new AppUpdateInfo(UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS));
            }

            @Override
            public boolean startUpdateFlowForResult(AppUpdateInfo info, int type, Activity activity, int requestCode) {
                requested[0] = requestCode;
                return true;
            }
        };
        controller.pause().resume();
        settle();
        // The resume must restart the update flow with request code 60613.
        assertEquals(60613, requested[0]);
    }
}
