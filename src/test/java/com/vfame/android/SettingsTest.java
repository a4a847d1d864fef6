/*
 * These tests cover the settings screen reached through MainActivity's navigation: which rows a
 * guest or a signed-in user sees, the app locale picker, content languages that filter the For you
 * feed, and the intents that the support and legal rows start. Rows are read as TextViews from a
 * fixed nesting under R.id.settings. A row holding a value puts it after a newline, as in
 * "Version\n3.1.5", and the startsWith match in tap() relies on that. Helpers from StartTest,
 * ProfileTest, DiscoverTest and FeedTest drive launching, menus, the pull to refresh and reading
 * the feed.
 */
package com.vfame.android;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.navigation.ActionOnlyNavDirections;

import com.vfame.android.activities.LanguageActivity;
import com.vfame.android.activities.MainActivity;
import com.vfame.android.data.models.User;
import com.vfame.android.fragments.PlayerSliderFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

import lib.common.Storage;
import server.LocalServer;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /** Opens Settings the way the profile menu's item does; returns the rows' texts. */
    static List<String> settings(MainActivity main) {
        // Navigates with the action id directly instead of going through a menu, so it works for
        // guests as well.
        main.getNavController().navigate(new ActionOnlyNavDirections(R.id.action_show_settings));
        return rows(main);
    }

    /** The settings list's rows (SettingsFragment's scroll view in AboutFragment's frame). */
    static List<TextView> rowViews(MainActivity main) {
        // Three levels down from R.id.settings lies the column of rows. Every child is cast to
        // TextView, so a child of any other type fails with ClassCastException.
        ViewGroup column = (ViewGroup) ((ViewGroup) ((ViewGroup) main.findViewById(R.id.settings)).getChildAt(0)).getChildAt(0);
        List<TextView> rows = new ArrayList<>();
        for (int i = 0; i < column.getChildCount(); i++)
            rows.add((TextView) column.getChildAt(i));
        return rows;
    }

    static List<String> rows(MainActivity main) {
        List<String> texts = new ArrayList<>();
        for (TextView row : rowViews(main))
            texts.add(row.getText().toString());
        return texts;
    }

    /** Taps the row whose text starts with the label; returns the intent it started. */
    static Intent tap(MainActivity main, int label) {
        // Every row whose text starts with the label is clicked, not only the first. The result is
        // the next intent recorded as started, or null if none was.
        for (TextView row : rowViews(main))
            if (row.getText().toString().startsWith(main.getString(label)))
                row.performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void settingsShowsItsCardsAndAccountRowsOnlyWhenLoggedIn() throws Exception {
        MainActivity guest = StartTest.launch().get();
        List<String> rows = settings(guest);
        assertEquals("VFame", rows.get(0));
        assertTrue(rows.contains("Version\n3.1.5"));
        assertTrue(rows.containsAll(List.of("Settings", "Support", "Legal", "Privacy policy\nhttps://vfame.example/links/privacy")));
        // The account rows appear only for a signed-in user, so a guest must not see log out.
        assertFalse(rows.contains("Log out"));
        guest.findViewById(R.id.back).performClick();
        assertEquals(R.id.fragment_player_tabs, StartTest.destination(guest));

        // Signed in, from the own profile's menu.
        MainActivity main = StartTest.signedIn();
        ProfileTest.click(main, R.id.profile);
        ProfileTest.pickMenuItem(main, R.id.settings);
        rows = rows(main);
        assertTrue(rows.containsAll(List.of("Log out", "Disable account")));
    }

    @Test
    public void pickedLocaleIsSavedAndApplied() throws Exception {
        MainActivity main = StartTest.launch().get();
        settings(main);
        tap(main, R.string.locale_label);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Item 1 selects a new locale, which is saved as "es" under app_locale, and the dialog
        // closes.
        shadowOf(dialog).clickOnItem(1);
        assertFalse(dialog.isShowing());
        assertEquals("es", f.u.a.g_2.prefs().getString("app_locale", null));
        assertEquals("https://vfame.example/links/about", shadowOf(main).getNextStartedActivity().getDataString());
        // Shown again, the screen is in Spanish; so is the app's next start.
        main.findViewById(R.id.back).performClick();
        // After going back, settings opened again shows the Spanish label. A fresh launch does
        // too, so the choice persists across starts.
        assertTrue(settings(main).contains("Ajustes"));
        assertTrue(settings(StartTest.launch().get()).contains("Ajustes"));
    }

    @Test
    public void pickingTheLocaleInUseChangesNothing() throws Exception {
        MainActivity main = StartTest.launch().get();
        settings(main);
        tap(main, R.string.locale_label);
        // Item 0 is the locale in use, so nothing is stored and no activity is started.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertNull(f.u.a.g_2.prefs().getString("app_locale", null));
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /** Ticks the boxes in LanguageActivity and saves; For you, pulled, then lists what it shows. */
    static List<String> pickLanguages(MainActivity main, int... boxes) throws Exception {
        // LanguageActivity is built from the intent the language row started. Boxes are clicked by
        // index and saved. The For you fragment is then picked by its feed argument and pulled to
        // refresh, and each page's description is collected in order.
        settings(main);
        LanguageActivity languages = Robolectric.buildActivity(LanguageActivity.class, tap(main, R.string.language_label)).setup().get();
        for (int box : boxes)
            ((ViewGroup) languages.findViewById(R.id.languages)).getChildAt(box).performClick();
        languages.findViewById(R.id.save).performClick();
        assertTrue(languages.isFinishing());
        main.openMainScreen();
        PlayerSliderFragment forYou = (PlayerSliderFragment) main.fragments.stream().filter(f -> f instanceof PlayerSliderFragment
                && "for_you".equals(((PlayerSliderFragment) f).args.feed)).findFirst().get();
        DiscoverTest.pull(forYou.getView().findViewById(R.id.swipe));
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < forYou.pager.getAdapter().getItemCount(); i++) {
            // The pager must be moved to each page, because FeedTest.page reads the page on
            // screen.
            forYou.pager.setCurrentItem(i);
            shown.add(FeedTest.text(FeedTest.page(forYou), R.id.description));
        }
        return shown;
    }

    @Test
    public void pickedContentLanguagesAreKeptAndFilterTheFeed() throws Exception {
        LocalServer server = LocalServer.get();
        User ben = server.seedUser("ben", "Ben", "ben@example.com");
        server.seedClip(ben, "hello", null).language = "en";
        server.seedClip(ben, "hola", null).language = "es";
        MainActivity main = StartTest.launch().get();
        // Boxes 1 and 4 are stored as "es,fr", and only the "es" clip is shown.
        assertEquals(List.of("hola"), pickLanguages(main, 1, 4));
        assertEquals("es,fr", Storage.getString("preferred_languages", null));
        // Clicking the same two boxes a second time leaves the feed showing both clips.
        assertEquals(List.of("hola", "hello"), pickLanguages(main, 1, 4));
    }

    @Test
    public void supportRowsStartTheirIntents() throws Exception {
        MainActivity main = StartTest.launch().get();
        settings(main);
        Intent faq = tap(main, R.string.faq_label);
        // Web rows start ACTION_VIEW with the link as data, the e-mail row starts ACTION_SENDTO
        // with a mailto URI and the phone row starts ACTION_DIAL with a tel URI.
        assertEquals(Intent.ACTION_VIEW, faq.getAction());
        assertEquals("https://vfame.example/faq", faq.getDataString());
        assertEquals("https://vfame.example", tap(main, R.string.website_label).getDataString());
        Intent mail = tap(main, R.string.email_label);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:support@vfame.example", mail.getDataString());
        Intent dial = tap(main, R.string.phone_label);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+15550100", dial.getDataString());
    }

    @Test
    @Config(qualifiers = "es")
    public void emptySupportStringHidesItsRow() throws Exception {
        // Under the "es" qualifier, the phone row must be hidden while the e-mail row still shows
        // its address.
        MainActivity main = StartTest.launch().get();
        List<String> rows = settings(main);
        assertTrue(rows.contains("E-mail\nsupport@vfame.example"));
        for (String row : rows)
            assertFalse(row, row.startsWith("Phone"));
    }

    @Test
    public void privacyPolicyAndTermsOpenTheirLinks() throws Exception {
        MainActivity main = StartTest.launch().get();
        settings(main);
        // Legal rows start ACTION_VIEW intents whose data string is the row's link.
        Intent privacy = tap(main, R.string.privacy_policy);
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals("https://vfame.example/links/privacy", privacy.getDataString());
        assertEquals("https://vfame.example/links/terms", tap(main, R.string.term_of_use).getDataString());
    }
}
