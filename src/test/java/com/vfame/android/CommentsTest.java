/*
 * Robolectric tests for a clip's comments screen, run against an in-process LocalServer. JUnit
 * makes a new instance for each test method, so the field initializers seed ana, ben and ben's
 * clip again every time. Each test signs a user in by storing a session token and seeds comments
 * through the server. It then opens the comments list from the main activity and checks both the
 * views and what the server has stored.
 */
package com.vfame.android;

import static com.vfame.android.ChatTest.*;
import static com.vfame.android.FeedTest.answer;
import static com.vfame.android.StartTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.*;

import com.google.android.material.tabs.TabLayout;
import com.vfame.android.activities.*;
import com.vfame.android.data.models.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.paging.sources.StickerPagingSource;
import lib.common.Storage;
import server.LocalServer;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

@RunWith(RobolectricTestRunner.class)
public class CommentsTest {
    LocalServer server = LocalServer.get();
    User ana = server.seedUser("ana", "Ana", "a@x.com"), ben = server.seedUser("ben", "Ben", "b@x.com");
    Clip clip = server.seedClip(ben, "hello", null);

    /**
     * Stores a new session token for the user under "server_token", which switches who the app
     * acts as. When text is non-null it also posts that comment on the clip and waits for the
     * reply through answer. Pass null to switch user without posting.
     */
    void as(User user, String text) throws Exception {
        Storage.putString("server_token", server.seedSession(user));
        if (text != null)
            answer(server.postComment(clip.id, text, 0));
    }

    /**
     * Reads the clip's first page of comments straight from the server, not from the UI, so a test
     * can check what was stored against what is shown.
     */
    List<Comment> onServer() throws Exception {
        return answer(server.getComments(clip.id, 1)).data;
    }

    MainActivity main;

    /**
     * Launches the main activity, taps the control that opens comments, and returns the first row
     * of the comments list. The activity is kept in main for later lookups, and the returned row's
     * parent holds all the loaded rows.
     */
    View comments() throws Exception {
        main = launch().get();
        click(main.findViewById(R.id.open_comments));
        return first(main, R.id.comments);
    }

    @Test
    public void tappedMentionLinkAndHashtagOpenTheirTargets() throws Exception {
        // The description and bio are set on the seeded objects before launch, so the screens load
        // the linked text.
        clip.description = "Beach #summer";
        ben.bio = "More at https://ben.example/";
        as(ana, "hi @ben");
        tapWord(comments().findViewById(R.id.text), "@ben");
        assertEquals("Ben", text(screen(main), R.id.name));
        tapWord(screen(main).findViewById(R.id.bio), "https");
        assertEquals("https://ben.example/", shadowOf(main).getNextStartedActivity().getDataString());
        // Goes back to the main screen so the clip description can be tapped, and settle lets that
        // navigation finish first.
        main.openMainScreen();
        settle();
        tapWord(main.findViewById(R.id.description), "#summer");
        assertEquals(R.id.fragment_clips, destination(main));
    }

    @Test
    public void commentsPageIn() throws Exception {
        for (int i = 1; i <= 20; i++)
            as(ben, "c" + i);
        // The token is removed only after the twenty comments are posted. The list therefore opens
        // signed out, and all twenty rows are loaded, while sending a comment is refused with a
        // toast.
        Storage.delete("server_token");
        assertEquals(20, ((ViewGroup) comments().getParent()).getChildCount());
        send(main, "hi");
        assertEquals("Log in first", ShadowToast.getTextOfLatestToast());
        click(screen(main).findViewById(R.id.back));
        assertEquals(R.id.fragment_player_tabs, destination(main));
    }

    @Test
    public void typedCommentShowsEmptyOneIsNot() throws Exception {
        as(ana, null);
        comments();
        assertEquals(View.VISIBLE, screen(main).findViewById(R.id.empty).getVisibility());
        // Sending an empty comment must post nothing: the server count of exactly one below rules
        // out a blank entry.
        send(main, "");
        send(main, "Nice");
        assertEquals("", text(screen(main), R.id.input));
        assertEquals("Nice", text(first(main, R.id.comments), R.id.text));
        assertEquals(1, onServer().size());
    }

    @Test
    public void mentionFillsComposer() throws Exception {
        as(ben, "Thanks");
        // Ana signs in after ben's comment exists. Tapping that row puts "@ben " into the
        // composer, with a trailing space.
        as(ana, null);
        click(comments());
        assertEquals("@ben ", text(screen(main), R.id.input));
    }

    @Test
    public void myCommentIsDeletedAnothersCannotBe() throws Exception {
        as(ben, "ben's");
        as(ana, "mine");
        // Dismissing and confirming on the first row removes ana's own comment, since only ben's
        // is left at the top. Ana's direct server delete of ben's comment returns no body and
        // leaves it in place. Dismiss on someone else's comment starts a report activity instead.
        click(comments().findViewById(R.id.dismiss));
        confirm();
        assertEquals("ben's", text(first(main, R.id.comments), R.id.text));
        assertNull(answer(server.deleteComment(clip.id, onServer().get(0).id)));
        assertEquals(1, onServer().size());
        click(first(main, R.id.comments).findViewById(R.id.dismiss));
        Intent report = shadowOf(main).getNextStartedActivity();
        assertEquals("comment", report.getStringExtra("subject_type"));
        assertEquals(onServer().get(0).id, report.getIntExtra("subject_id", 0));
    }

    @Test
    public void pickedStickerIsPosted() throws Exception {
        server.seedStickers("Faces", "smile", "wink");
        as(ana, null);
        comments();
        click(screen(main).findViewById(R.id.stickers));
        // The picker is started for a result. It is built from that same intent and its result is
        // handed back to main, as the system would do.
        var intent = shadowOf(main).getNextStartedActivityForResult().intent;
        var picker = Robolectric.buildActivity(StickerPickerActivity.class, intent).setup().get();
        settle();
        assertEquals("Faces", ((TabLayout) picker.findViewById(R.id.tabs)).getTabAt(0).view.getText());
        var grid = (ViewGroup) ((ViewGroup) picker.fragments.get(0).getView()).getChildAt(0);
        ((ViewGroup) ((ViewGroup) grid.getChildAt(0)).getChildAt(0)).getChildAt(1).performClick();
        shadowOf(main).receiveResult(intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        settle();
        assertEquals("wink", onServer().get(0).sticker.name);
        assertEquals(View.VISIBLE, first(main, R.id.comments).findViewById(R.id.sticker).getVisibility());
    }

    @Test
    public void stickerSearchFilters() throws Exception {
        server.seedStickers("Faces", "smile", "wink");
        var found = new LivePagedListBuilder<>(new StickerPagingSource.StickerSourceFactory(null, "wi"),
                new PagedList.Config(9, 3, false, 9, 99)).build();
        settle();
        // unfiltered, smile would come first
        assertEquals("wink", ((List<Sticker>) found.getValue()).get(0).name);
    }
}
