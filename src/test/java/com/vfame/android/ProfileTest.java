/*
 * These Robolectric tests drive the profile screens of MainActivity against the in-process
 * LocalServer. Each test seeds users, follows and clips, opens a profile, clicks views, and then
 * checks the navigation destination, view visibility or the server's follow records. The static
 * helpers read a view's text, search a subtree for text, list the usernames in a list's rows and
 * pick popup menu items. Each click is followed by StartTest.settle(), so the work the click
 * queues finishes before the next assertion. PublishTest and SettingsTest reuse several of these
 * helpers.
 */
package com.vfame.android;

import static com.vfame.android.StartTest.destination;
import static com.vfame.android.StartTest.settle;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.vfame.android.activities.MainActivity;
import com.vfame.android.activities.SuggestionsActivity;
import com.vfame.android.data.models.User;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import lib.common.Storage;
import qr.QrScannerActivity;
import server.LocalServer;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    /**
     * Reassigned before every test by users(). ben owns one clip and carl owns none until a test
     * seeds more.
     */
    LocalServer server;
    User ben;
    User carl;

    @Before
    public void users() {
        server = LocalServer.get();
        // User.FOLLOWING is static, so it outlives a single test. Clearing it here keeps follows
        // made in an earlier test from showing up in this one.
        User.FOLLOWING.clear();
        ben = server.seedUser("ben", "Ben", "ben@example.com");
        carl = server.seedUser("carl", "Carl", "carl@example.com");
        // This single clip is what the first test looks for in the profile's clip pages.
        server.seedClip(ben, "Ben dances", null);
    }

    /**
     * A missing id throws NullPointerException and a view that is not a TextView throws
     * ClassCastException; either one fails the test instead of returning text.
     */
    static String text(Activity root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * FIND_VIEWS_WITH_TEXT matches views under view, and view itself, whose text contains the
     * string, ignoring case. An empty result means the text is not shown.
     */
    static boolean shows(View view, String text) {
        ArrayList<View> found = new ArrayList<>();
        view.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    /** The usernames of a list's rows (the RecyclerView stand-in holds them in its first child). */
    static String rows(MainActivity main, int listId) {
        // The rows sit one level below the list view. Each row's username is followed by a space,
        // so one follower gives "@carl " and an empty list gives "".
        ViewGroup items = (ViewGroup) ((ViewGroup) main.findViewById(listId)).getChildAt(0);
        StringBuilder all = new StringBuilder();
        for (int i = 0; i < items.getChildCount(); i++)
            all.append(((TextView) items.getChildAt(i).findViewById(R.id.username)).getText()).append(' ');
        return all.toString();
    }

    /**
     * Unlike RecorderTest.click, this helper settles after the click, so loads and navigation the
     * click triggers are done before the caller asserts.
     */
    static void click(Activity a, int id) throws InterruptedException {
        a.findViewById(id).performClick();
        settle();
    }

    /**
     * Clicking the username view opens the profile's popup menu. The latest PopupMenu's listener
     * is then called directly with the chosen item, just as a tap on that item would. findItem
     * returns null when the menu has no such id.
     */
    static void pickMenuItem(MainActivity main, int itemId) throws InterruptedException {
        click(main, R.id.username);
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(itemId));
        settle();
    }

    /**
     * Signs in through StartTest, then opens ben's profile by id and lets it load.
     */
    MainActivity showBen() throws InterruptedException {
        MainActivity main = StartTest.signedIn();
        main.showProfile(ben.id);
        settle();
        return main;
    }

    @Test
    public void profilesLoadWithTheirClipsAndGuestIsAskedToLogIn() throws Exception {
        server.user(ben.id).photo = "file:///ben.png";
        MainActivity main = showBen();
        assertEquals("@ben", text(main, R.id.username));
        assertTrue(shows(main.findViewById(R.id.clip_pages), "Ben dances"));
        click(main, R.id.photo);
        assertEquals(R.id.fragment_photo_viewer, destination(main));
        assertEquals("@ben", text(main, R.id.title));
        click(main, R.id.back);
        // The profile tab opens the signed-in account's own profile, not the one that was shown.
        click(main, R.id.profile);
        assertEquals("@ana", text(main, R.id.username));

        // Without the stored token the next launch is a guest session. A guest tapping profile
        // stays on the player tabs and sees the login sheet instead.
        Storage.delete("server_token");
        MainActivity guest = StartTest.launch().get();
        click(guest, R.id.profile);
        assertEquals(R.id.fragment_player_tabs, destination(guest));
        assertEquals(View.VISIBLE, guest.findViewById(R.id.login_sheet).getVisibility());
    }

    @Test
    public void unknownProfileShowsRetry() throws Exception {
        MainActivity main = StartTest.signedIn();
        // No seeded user has the id 9999, so the load fails. The retry view then shows and the
        // header stays hidden.
        main.showProfile(9999);
        settle();
        assertEquals(View.VISIBLE, main.findViewById(R.id.refresh).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.header).getVisibility());
    }

    @Test
    public void followFromCardShowsInFollowers() throws Exception {
        MainActivity main = showBen();
        click(main, R.id.follow);
        // The follow is checked on the server, by the signed-in user's id from the view model.
        assertTrue(server.follows(main.viewModel.user.getValue().id, ben.id));
        assertEquals(View.GONE, main.findViewById(R.id.follow).getVisibility());
        click(main, R.id.followers);
        assertEquals(R.id.fragment_followers, destination(main));
        // After the follow, the signed-in account is the only row in ben's followers.
        assertEquals("@ana ", rows(main, R.id.users));
    }

    @Test
    public void followFromFollowersList() throws Exception {
        // carl follows ben before the profile loads, so carl is the single row in ben's followers.
        // The follow view clicked below is carl's, as the server check after it shows.
        server.seedFollow(carl, ben);
        MainActivity main = showBen();
        click(main, R.id.followers);
        assertEquals("@carl ", rows(main, R.id.users));
        click(main, R.id.follow);
        assertTrue(server.follows(main.viewModel.user.getValue().id, carl.id));
        assertEquals(View.GONE, main.findViewById(R.id.follow).getVisibility());
        // Back on the signed-in account's own profile, its following list must now hold carl.
        click(main, R.id.back);
        click(main, R.id.profile);
        click(main, R.id.following);
        assertEquals("@carl ", rows(main, R.id.users));
    }

    @Test
    public void followSuggestedUser() throws Exception {
        MainActivity main = StartTest.signedIn();
        click(main, R.id.profile);
        click(main, R.id.suggestions);
        // Robolectric records the started intent without creating the activity, so
        // SuggestionsActivity is built from that intent here.
        Intent started = shadowOf(main).getNextStartedActivity();
        SuggestionsActivity suggestions = Robolectric.buildActivity(SuggestionsActivity.class, started).setup().get();
        settle();
        ViewGroup rows = (ViewGroup) ((ViewGroup) suggestions.findViewById(R.id.users)).getChildAt(0);
        assertEquals(2, rows.getChildCount());
        // The first row's follow button is expected to follow ben, as the server check after it
        // confirms. Its button is hidden once that follow is made.
        rows.getChildAt(0).findViewById(R.id.follow).performClick();
        settle();
        assertTrue(server.follows(main.viewModel.user.getValue().id, ben.id));
        assertEquals(View.GONE, rows.getChildAt(0).findViewById(R.id.follow).getVisibility());
        click(suggestions, R.id.back);
        // Back finishes the suggestions activity instead of navigating inside it.
        assertTrue(suggestions.isFinishing());
    }

    @Test
    public void menuItemsOpenWhatTheyName() throws Exception {
        MainActivity main = showBen();
        // The follow happens first, then the message item is picked from the same menu.
        click(main, R.id.follow);
        pickMenuItem(main, R.id.message);
        assertEquals(R.id.fragment_messages, destination(main));
        main.showProfile(ben.id);
        settle();
        // Block is picked and the profile is shown again. A blocked profile hides its follow
        // button, and picking block a second time shows it again.
        pickMenuItem(main, R.id.block);
        main.showProfile(ben.id);
        settle();
        assertEquals(View.GONE, main.findViewById(R.id.follow).getVisibility());
        pickMenuItem(main, R.id.block);
        assertEquals(View.VISIBLE, main.findViewById(R.id.follow).getVisibility());

        // The signed-in account's own profile menu offers wallet and settings.
        click(main, R.id.profile);
        pickMenuItem(main, R.id.wallet);
        assertEquals(R.id.fragment_wallet, destination(main));
        main.navigateBack();
        settle();
        pickMenuItem(main, R.id.settings);
        assertEquals(R.id.fragment_settings, destination(main));
    }

    /**
     * Clicks scan, takes the scanner intent the click started and feeds RESULT_OK back with the
     * given text under QrScannerActivity.EXTRA_TEXT, as if the camera had read it.
     */
    static void scanned(MainActivity main, String text) throws InterruptedException {
        click(main, R.id.scan);
        Intent scan = shadowOf(main).getNextStartedActivity();
        shadowOf(main).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra(QrScannerActivity.EXTRA_TEXT, text));
        settle();
    }

    @Test
    public void qrShowsMyCodeAndScannedCodeOpensProfile() throws Exception {
        MainActivity main = StartTest.signedIn();
        String link = main.getString(R.string.profile_link_prefix);
        click(main, R.id.profile);
        click(main, R.id.qr);
        click(main, R.id.show_qr);
        // The shown link is the profile_link_prefix string followed by the user's id. That is why
        // link + ben.id below opens ben's profile.
        assertEquals(link + main.viewModel.user.getValue().id, text(main, R.id.link));
        click(main, R.id.back);
        click(main, R.id.qr);
        click(main, R.id.scan_qr);
        // A text without the prefix gives the invalid-QR toast and opens no profile.
        scanned(main, "https://elsewhere.example/x");
        assertEquals(main.getString(R.string.message_invalid_qr), ShadowToast.getTextOfLatestToast());
        scanned(main, link + ben.id);
        assertEquals("@ben", text(main, R.id.username));
    }
}
