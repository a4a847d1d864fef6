/*
 * Robolectric tests for the clip feed shown in PlayerSliderFragment. Before each test ana is
 * signed in and the static like set is cleared. Each test seeds clips, launches the main activity
 * and looks up the feed fragment by its feed name. It then reads the page currently visible in the
 * pager. tap performs a click and settles, and answer turns a Retrofit call into its body. The
 * activity is destroyed after every test, so every test must call launch, or close has no
 * controller to destroy.
 */
package com.vfame.android;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.vfame.android.activities.MainActivity;
import com.vfame.android.data.models.Clip;
import com.vfame.android.data.models.User;
import com.vfame.android.fragments.PlayerSliderFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

import lib.common.Storage;
import server.LocalServer;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class FeedTest {
    /**
     * JUnit makes a new instance for each test method, so ana and ben are seeded again for every
     * test.
     */
    LocalServer server = LocalServer.get();
    User ana = server.seedUser("ana", "Ana", "ana@example.com"), ben = server.seedUser("ben", "Ben", "ben@example.com");
    ActivityController<MainActivity> app;
    MainActivity main;

    @Before
    public void signIn() {
        // LIKED is static and would carry likes over from an earlier test, so it is cleared first.
        Clip.LIKED.clear();
        Storage.putString("server_token", server.seedSession(ana));
    }

    @After
    public void close() {
        app.destroy(); // its fragments stop hearing the next test's events
    }

    PlayerSliderFragment launch(String feed) throws Exception {
        // Keeps the controller so close can destroy the activity after the test.
        app = StartTest.launch();
        main = app.get();
        return feed(feed);
    }

    PlayerSliderFragment feed(String feed) {
        // Picks, among the activity's fragments, the slider whose feed argument equals the name.
        // get throws if none matches.
        return (PlayerSliderFragment) main.fragments.stream().filter(f -> f instanceof PlayerSliderFragment
                && feed.equals(((PlayerSliderFragment) f).args.feed)).findFirst().get();
    }

    static View page(PlayerSliderFragment feed) {
        // Returns the first visible child of the pager, which is the page on screen. If no child
        // is visible, getChildAt eventually returns null and the call throws.
        for (int i = 0; ; i++)
            if (feed.pager.getChildAt(i).getVisibility() == View.VISIBLE)
                return feed.pager.getChildAt(i);
    }

    /** Left, top, right and bottom of the view in the window. */
    static int[] box(View view) {
        // For example, a 50 by 20 view at window position 5, 100 gives 5, 100, 55, 120.
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return new int[]{at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight()};
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    static void tap(View view, int id) throws InterruptedException {
        tap(view.findViewById(id));
    }

    static void tap(View view) throws InterruptedException {
        view.performClick();
        StartTest.settle();
    }

    @SuppressWarnings("unchecked")
    static <T> T answer(retrofit2.Call<T> call) throws InterruptedException {
        // A one-element array lets the anonymous callback store the body. The call is enqueued and
        // then settled so the callback runs. A failure is ignored, so the result is then null.
        Object[] body = {null};
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> c, Response<T> response) {
                body[0] = response.body();
            }

            @Override
            public void onFailure(Call<T> c, Throwable t) {
            }
        });
        StartTest.settle();
        return (T) body[0];
    }

    View screen() {
        return main.getWindow().getDecorView();
    }

    /** The song page of the clip on screen: its grid's first row. */
    ViewGroup songPage(PlayerSliderFragment feed) throws InterruptedException {
        // Taps the song control of the visible page, then goes down two levels from the clips list
        // to reach the first row.
        tap(page(feed), R.id.song);
        return (ViewGroup) ((ViewGroup) ((ViewGroup) screen().findViewById(R.id.clips)).getChildAt(0)).getChildAt(0);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured as drawn
    public void feedPagesThroughBothTabsAndRefreshes() throws Exception {
        // Ben has one clip and cara has twenty, and ana follows ben. For you opens on "cara 20",
        // the most recently seeded clip.
        server.seedClip(ben, "ben dances", null);
        User cara = server.seedUser("cara", "Cara", "cara@example.com");
        for (int i = 1; i <= 20; i++)
            server.seedClip(cara, "cara " + i, null);
        answer(server.followUser(ben.id));
        PlayerSliderFragment forYou = launch("for_you");
        assertEquals("cara 20", text(page(forYou), R.id.description));
        // The clip's controls sit between the tabs and the bottom bar, on screen.
        int[] actions = box(page(forYou).findViewById(R.id.actions)), toolbar = box(main.findViewById(R.id.toolbar));
        assertTrue(actions[1] >= box(main.findViewById(R.id.tabs))[3] && actions[3] <= toolbar[1] && actions[2] <= toolbar[2]);
        assertTrue(box((View) page(forYou).findViewById(R.id.author).getParent())[3] <= toolbar[1]);
        // Only 15 items are loaded at first. Moving to position 12 makes the feed load more, and
        // the count rises to 20.
        assertEquals(15, forYou.pager.getAdapter().getItemCount());
        forYou.pager.setCurrentItem(12);
        StartTest.settle();
        assertEquals(20, forYou.pager.getAdapter().getItemCount());

        TabLayout tabs = screen().findViewById(R.id.tabs);
        // Tab 0 is the following feed, which shows ben's clip; tab 1 returns to for you.
        tap(tabs.getTabAt(0).view);
        assertEquals("ben dances", text(page(feed("following")), R.id.description));
        tap(tabs.getTabAt(1).view);

        // A clip seeded after the feed has loaded appears only after the pull refresh, at position
        // 0.
        server.seedClip(cara, "cara new", null);
        View swipe = forYou.getView().findViewById(R.id.swipe);
        // A touch down at y 10 and a move to y 300 nine milliseconds later, as a downward drag on
        // the refresh view.
        swipe.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        swipe.dispatchTouchEvent(MotionEvent.obtain(0, 9, MotionEvent.ACTION_MOVE, 10, 300, 0));
        StartTest.settle();
        forYou.pager.setCurrentItem(0);
        assertEquals("cara new", text(page(forYou), R.id.description));
    }

    @Test
    public void songPageListsItsClipsAndOneOpensAndPlaysAfterRetry() throws Exception {
        // Two clips share one song, so the song page row holds both of them, and child 1 is "first
        // take".
        Clip first = server.seedClip(ben, "first take", server.seedSong("Summer Loop", "Ben"));
        server.seedClip(ben, "second take", first.song);
        ViewGroup row = songPage(launch("for_you"));
        assertEquals("Summer Loop", text(screen(), R.id.title));
        assertEquals(2, row.getChildCount());
        assertEquals("first take", ((TextView) row.getChildAt(1)).getText().toString());

        tap(row.getChildAt(1));
        assertEquals(R.id.fragment_player_slider, StartTest.destination(main));
        // No media info is registered for the clip's video yet, so playback fails and the error
        // view shows.
        assertEquals(View.VISIBLE, screen().findViewById(R.id.error).getVisibility());
        // Registers the video with a duration of 1000 ms and no preparation delay, so the retry
        // can prepare and play it. The spinning disc then shows that it plays.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(first.video), new ShadowMediaPlayer.MediaInfo(1000, 0));
        tap(screen(), R.id.retry);
        assertEquals(View.GONE, screen().findViewById(R.id.error).getVisibility());
        assertNotNull(screen().findViewById(R.id.disc).getAnimation());
    }

    @Test
    public void authorOpensProfile() throws Exception {
        server.seedClip(ben, "hello", null);
        tap(page(launch("for_you")), R.id.author);
        assertEquals(R.id.fragment_profile, StartTest.destination(main));
        assertEquals(ben.id, main.getNavController().getBackStack().getLast().arguments.getInt("user"));
    }

    @Test
    public void likeShowsAtOnceAndIsCounted() throws Exception {
        server.seedClip(ben, "hello", null);
        View page = page(launch("for_you"));
        // Clicks without settling, so the label must read "♥ 1" before the server has answered.
        // The settle afterwards lets the like reach the server.
        page.findViewById(R.id.like).performClick();
        assertEquals("♥ 1", text(page, R.id.like));
        StartTest.settle();
        assertEquals(1, answer(server.getClips("for_you", null, 1)).data.get(0).likesCount);
    }

    @Test
    public void callToActionOpensItsLink() throws Exception {
        Clip clip = server.seedClip(ben, "buy now", server.seedSong("Promo", "Ben"));
        // The call-to-action fields are set on the seeded clip before launch, so the feed shows
        // the button.
        clip.ctaLabel = "Shop";
        clip.ctaLink = "https://shop.example/";
        PlayerSliderFragment forYou = launch("for_you");
        assertEquals("Shop", text(page(forYou), R.id.cta));
        tap(page(forYou), R.id.cta);
        assertEquals(clip.ctaLink, shadowOf(main).getNextStartedActivity().getDataString());

        tap(songPage(forYou).getChildAt(0));
        // On the clip opened from the song page, the call to action first shows a dialog titled
        // with its label. The dialog's open button starts the link, and the slider stays as the
        // destination.
        tap(screen(), R.id.cta);
        assertEquals("Shop", text(screen(), R.id.title));
        tap(screen(), R.id.open);
        assertEquals(clip.ctaLink, shadowOf(main).getNextStartedActivity().getDataString());
        assertEquals(R.id.fragment_player_slider, StartTest.destination(main));
    }

    @Test
    public void deletingMyClipDropsItFromTheFeed() throws Exception {
        server.seedClip(ben, "ben's", null);
        server.seedClip(ana, "mine", null);
        PlayerSliderFragment forYou = launch("for_you");
        // Only ana's own clip offers delete. Confirming with the dialog's positive button removes
        // it, leaving ben's clip as the single item.
        assertEquals(View.VISIBLE, page(forYou).findViewById(R.id.delete).getVisibility());
        tap(page(forYou), R.id.delete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        StartTest.settle();
        assertEquals(1, forYou.pager.getAdapter().getItemCount());
        assertEquals("ben's", text(page(forYou), R.id.description));
    }

    @Test
    public void adPageShowsBetweenClipsAndMovesOn() throws Exception {
        // Eight clips are seeded. After moving through positions 1 to 4, the adapter holds 9
        // items, the eight clips plus one ad. With newest first, positions 0 to 3 hold clip 7 to
        // clip 4, the ad is at 4, and clip 3 follows it.
        for (int i = 0; i < 8; i++)
            server.seedClip(ben, "clip " + i, null);
        PlayerSliderFragment forYou = launch("for_you");
        for (int i = 1; i <= 4; i++) {
            forYou.pager.setCurrentItem(i);
            StartTest.settle();
        }
        assertEquals(9, forYou.pager.getAdapter().getItemCount());
        ViewGroup media = page(forYou).findViewById(R.id.media);
        assertTrue(((TextView) media.getChildAt(0)).getText().toString().startsWith("Ad"));
        // Advancing the main looper by five seconds lets the ad page move on by itself to the next
        // clip.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("clip 3", text(page(forYou), R.id.description));
        // Back on the ad page, it moves on again.
        forYou.pager.setCurrentItem(forYou.pager.getCurrentItem() - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("clip 3", text(page(forYou), R.id.description));
    }
}
