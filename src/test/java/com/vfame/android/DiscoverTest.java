/*
 * Robolectric tests for the discover area. Each test seeds ana with two clips that carry different
 * hashtags, launches the main activity and opens discover. It then works the sections, challenges,
 * hashtag links, news and user search. Results are judged by which exact texts are shown under the
 * player view and by the current navigation destination. The static helpers click, find, shows and
 * pull do the tapping, searching and pulling for every test here.
 */
package com.vfame.android;

import static com.vfame.android.StartTest.destination;
import static com.vfame.android.StartTest.settle;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.vfame.android.activities.MainActivity;
import com.vfame.android.data.models.Clip;
import com.vfame.android.data.models.User;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.ui.listeners.ClickableLinkSpan;
import server.LocalServer;

@RunWith(RobolectricTestRunner.class)
public class DiscoverTest {
    LocalServer server;
    User ana;
    Clip sunset, rain;

    @Before
    public void seed() {
        server = LocalServer.get();
        ana = server.seedUser("ana", "Ana", "ana@example.com");
        sunset = server.seedClip(ana, "Sunset #summer", null);
        rain = server.seedClip(ana, "Rain #autumn", null);
    }

    /**
     * Launches the main activity and taps the discover control, settling so the discover screen
     * has loaded before it is returned.
     */
    static MainActivity discover() throws InterruptedException {
        MainActivity main = StartTest.launch().get();
        click(main.findViewById(R.id.discover));
        return main;
    }

    /**
     * Settles after each click so that posted work and navigation finish before the caller
     * asserts.
     */
    static void click(View view) throws InterruptedException {
        view.performClick();
        settle();
    }

    /** The shown views with that text, in the screen's order. */
    static List<TextView> find(View view, String text) {
        // Walks the tree depth first, checking a parent before its children, so matches come out
        // in layout-tree order. isShown is false under any hidden ancestor, so hidden subtrees add
        // nothing even though they are still walked. Text must match the whole string, so
        // "#summer" does not match "Sunset #summer".
        List<TextView> found = new ArrayList<>();
        if (view.isShown() && view instanceof TextView && text.equals(((TextView) view).getText().toString()))
            found.add((TextView) view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
            found.addAll(find(((ViewGroup) view).getChildAt(i), text));
        return found;
    }

    static boolean shows(MainActivity main, String text) {
        // Looks only inside the player container, so text elsewhere in the window does not count.
        return !find(main.findViewById(R.id.player), text).isEmpty();
    }

    static void pull(View swipe) throws InterruptedException {
        // Sends a touch down at y 10 and a move to y 300 with the same timestamp and no up event,
        // as a downward drag. The refresh test relies on this drag reloading the sections.
        long t = SystemClock.uptimeMillis();
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, 300, 0));
        settle();
    }

    @Test
    public void discoverShowsSectionsRefreshesAndOpensOne() throws Exception {
        // Evenings is seeded before launch and Weather after it. Weather can therefore only appear
        // if the pull fetches again, and opening it must show just its own clip.
        server.seedSection("Evenings", sunset);
        MainActivity main = discover();
        assertTrue(shows(main, "Evenings") && shows(main, "Sunset #summer"));
        assertFalse(shows(main, "Weather"));

        server.seedSection("Weather", rain);
        pull(main.findViewById(R.id.swipe));
        assertTrue(shows(main, "Weather") && shows(main, "Rain #autumn"));

        click(find(main.findViewById(R.id.sections), "Weather").get(0));
        assertEquals(R.id.fragment_clips, destination(main));
        assertTrue(shows(main, "Weather") && shows(main, "Rain #autumn"));
        assertFalse(shows(main, "Sunset #summer"));
    }

    @Test
    public void challengeOpensItsHashtagClipsAndOnePlays() throws Exception {
        // A challenge on the "summer" hashtag. Tapping its image in the pager must show only clips
        // tagged #summer, so sunset appears and rain does not.
        server.seedChallenge("summer", null);
        MainActivity main = discover();
        assertEquals(View.VISIBLE, main.findViewById(R.id.challenges).getVisibility());
        click(main.findViewById(R.id.pager).findViewById(R.id.image));
        assertEquals(R.id.fragment_clips, destination(main));
        assertTrue(shows(main, "#summer") && shows(main, "Sunset #summer"));
        assertFalse(shows(main, "Rain #autumn"));

        click(find(main.findViewById(R.id.clips), "Sunset #summer").get(0));
        assertEquals(R.id.fragment_player_slider, destination(main));
        // The opened clip is passed as the serializable "clip" argument of the newest back-stack
        // entry.
        assertEquals(sunset.id, ((Clip) main.getNavController().getBackStack().getLast().arguments.getSerializable("clip")).id);
    }

    @Test
    public void hashtagLinkAndSearchedHashtagOpenItsClips() throws Exception {
        MainActivity main = discover();
        // Builds the link span directly and clicks it with a throwaway TextView, the same as
        // tapping an #autumn link in text.
        new ClickableLinkSpan(main, "#autumn").onClick(new TextView(main));
        settle();
        assertEquals(R.id.fragment_clips, destination(main));
        assertTrue(shows(main, "Rain #autumn"));
        assertFalse(shows(main, "Sunset #summer"));
        // A hashtag page must not show the recorder's use-sound label.
        assertFalse(shows(main, main.getString(R.string.recorder_use_sound)));

        main.navigateBack();
        click(main.findViewById(R.id.search));
        ((TextView) main.findViewById(R.id.query)).setText("sum");
        settle();
        assertFalse(shows(main, "#autumn"));
        click(find(main.findViewById(R.id.hashtags), "#summer").get(0));
        assertEquals(R.id.fragment_clips, destination(main));
        assertTrue(shows(main, "Sunset #summer"));
    }

    @Test
    public void newsFiltersByTickedSectionsAndArticleOpens() throws Exception {
        // Two articles in two separate sections. Ticking the Sport checkbox, found by its label,
        // should leave only the Cup final article.
        server.seedArticle(server.seedArticleSection("Sport"), "Cup final", "https://news.example/cup");
        server.seedArticle(server.seedArticleSection("Music"), "New album", "https://news.example/album");
        MainActivity main = discover();
        click(main.findViewById(R.id.news));
        assertEquals(R.id.fragment_news, destination(main));
        assertTrue(shows(main, "Cup final") && shows(main, "New album"));

        click((CheckBox) find(main.findViewById(R.id.sections), "Sport").get(0));
        assertTrue(shows(main, "Cup final"));
        assertFalse(shows(main, "New album"));

        click(find(main.findViewById(R.id.articles), "Cup final").get(0));
        // Opening an article fires an ACTION_VIEW intent with its URL rather than navigating
        // inside the app.
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://news.example/cup", opened.getDataString());
        click(main.findViewById(R.id.back));
        assertEquals(R.id.fragment_discover, destination(main));
    }

    @Test
    public void searchListsMatchingUsersPagePastFirstAndOpensProfile() throws Exception {
        List<User> fans = new ArrayList<>();
        // Seeds twenty users, fan10 to fan29, so the results need more than a first page.
        // fans.get(2) is fan12, since index 12 minus 10 equals 2.
        for (int i = 10; i < 30; i++)
            fans.add(server.seedUser("fan" + i, "Fan " + i, "fan" + i + "@example.com"));
        MainActivity main = discover();
        click(main.findViewById(R.id.search));
        ((TextView) main.findViewById(R.id.query)).setText("fan");
        settle();
        assertFalse(shows(main, "@ana"));
        for (int i = 10; i < 30; i++)
            assertTrue("fan" + i, shows(main, "@fan" + i));
        // The row is found as the grandparent of the "@fan12" text, and tapping it opens that
        // user's profile.
        ViewGroup row = (ViewGroup) find(main.findViewById(R.id.users), "@fan12").get(0).getParent().getParent();
        ImageView photo = row.findViewById(R.id.photo);
        // These seeded users show the default_avatar drawable.
        assertEquals(R.drawable.default_avatar, shadowOf(photo.getDrawable()).getCreatedFromResId());

        click(row);
        assertEquals(R.id.fragment_profile, destination(main));
        assertEquals(fans.get(2).id, main.getNavController().getBackStack().getLast().arguments.getInt("user"));
    }

    @Test
    public void searchWithoutMatchShowsEmptyText() throws Exception {
        MainActivity main = discover();
        click(main.findViewById(R.id.search));
        ((TextView) main.findViewById(R.id.query)).setText("nobody");
        settle();
        // With no match, the results' empty view is made visible.
        assertEquals(View.VISIBLE, main.findViewById(R.id.results).findViewById(R.id.empty).getVisibility());
    }
}
