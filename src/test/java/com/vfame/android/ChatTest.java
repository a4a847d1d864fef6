/*
 * Covers notifications, the inbox and chat under Robolectric, with two seeded users: the app signs
 * in as ana, and as runs requests for either user beside the app. as swaps the stored token,
 * enqueues a LocalServer call, settles and restores the app's token. The view helpers find the
 * current fragment's view and the first row of a list, and benSays seeds a thread holding one
 * message from ben to ana.
 */
package com.vfame.android;

import static com.vfame.android.StartTest.settle;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.vfame.android.activities.MainActivity;
import com.vfame.android.data.models.Sticker;
import com.vfame.android.data.models.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.function.Function;

import lib.common.Storage;
import server.LocalServer;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    final LocalServer server = LocalServer.get();
    /**
     * Each test instance seeds its own ana and ben, so every test starts from these two users.
     */
    final User ana = server.seedUser("ana", "Ana", "ana@example.com");
    final User ben = server.seedUser("ben", "Ben", "ben@example.com");

    /** The body user gets for a request (the second user acting beside the app). */
    <T> T as(User user, Function<LocalServer, Call<T>> request) throws InterruptedException {
        String app = Storage.getString("server_token", null);
        Storage.putString("server_token", server.seedSession(user));
        // A one-element array so the anonymous callback can hand the body back.
        Object[] body = {null};
        request.apply(server).enqueue(new Callback<T>() {
            public void onResponse(Call<T> call, Response<T> response) {
                body[0] = response.body();
            }

            public void onFailure(Call<T> call, Throwable t) {
            }
        });
        // settle lets the enqueued call finish before the token is switched back.
        settle();
        Storage.putString("server_token", app);
        return (T) body[0];
    }

    int benSays(String text) throws InterruptedException {
        // The thread between ben and ana, whose id both the send and later counts use.
        int thread = as(ben, s -> s.getThreadWith(ana.id)).data.id;
        as(ben, s -> s.sendMessage(thread, text, 0));
        return thread;
    }

    static View screen(MainActivity main) {
        // The view of the fragment on top of the navigation back stack, which is the screen now
        // showing.
        return main.getNavController().getBackStack().getLast().fragment.getView();
    }

    /** The first row of a list (RecyclerView stand-in: rows in its first child). */
    static View first(MainActivity main, int list) {
        // Rows are the children of the list's first child, so this is the top row.
        return ((ViewGroup) ((ViewGroup) screen(main).findViewById(list)).getChildAt(0)).getChildAt(0);
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    static void click(View view) throws InterruptedException {
        view.performClick();
        settle();
    }

    static void confirm() throws InterruptedException {
        // Taps the positive button of the most recent alert dialog, then settles so the confirmed
        // request completes.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
    }

    MainActivity signIn() throws InterruptedException {
        Storage.putString("server_token", server.seedSession(ana));
        return StartTest.launch().get();
    }

    /** Ana signed in, from the bell through the inbox into the first thread. */
    MainActivity openChat() throws InterruptedException {
        MainActivity main = signIn();
        // The route into a chat: bell, then the inbox button, then the top thread.
        click(main.findViewById(R.id.notifications));
        click(screen(main).findViewById(R.id.inbox));
        click(first(main, R.id.threads));
        return main;
    }

    static void send(MainActivity main, String text) throws InterruptedException {
        ((EditText) screen(main).findViewById(R.id.input)).setText(text);
        click(screen(main).findViewById(R.id.send_message));
    }

    int messagesOnServer(int thread) throws InterruptedException {
        // Counts the messages on page 1 as ana sees them on the server, independent of what the
        // screen shows.
        return as(ana, s -> s.getMessages(thread, 1)).data.size();
    }

    @Test
    public void notificationsListWhatOthersDidAndOpenTheSender() throws Exception {
        MainActivity guest = StartTest.launch().get();
        // A guest tapping the bell stays on the player tabs, and the login sheet appears instead.
        click(guest.findViewById(R.id.notifications));
        assertEquals(R.id.fragment_player_tabs, StartTest.destination(guest));
        assertEquals(View.VISIBLE, guest.findViewById(R.id.login_sheet).getVisibility());

        // Ben follows ana before she signs in, which creates the notification the list must show.
        as(ben, s -> s.followUser(ana.id));
        MainActivity main = signIn();
        click(main.findViewById(R.id.notifications));
        View row = first(main, R.id.notification_list);
        assertEquals("@ben", text(row, R.id.username));
        assertEquals("started following you", text(row, R.id.text));
        click(row);
        // Tapping the row opens the follower's profile.
        assertEquals(R.id.fragment_profile, StartTest.destination(main));
        assertEquals("@ben", text(screen(main), R.id.username));
        // Handled: it is gone.
        assertTrue(as(ana, s -> s.getNotifications(1)).data.isEmpty());
    }

    @Test
    public void inboxListsThreadsAndOpensTheChat() throws Exception {
        benSays("Hi Ana");
        MainActivity main = openChat();
        assertEquals(R.id.fragment_messages, StartTest.destination(main));
        assertEquals("@ben", text(screen(main), R.id.title));
        assertEquals("Hi Ana", text(first(main, R.id.messages), R.id.text));
    }

    @Test
    public void sentMessagesShowEmptyOnesAreNotSentAndMineCanBeDeleted() throws Exception {
        int thread = benSays("Hi Ana");
        server.seedStickers("Faces", "smile");
        Sticker smile = as(ana, s -> s.getStickers("smile", null, 1)).data.get(0);
        MainActivity main = openChat();
        // The message input must take more than half the screen's width.
        assertTrue(screen(main).findViewById(R.id.input).getWidth() > screen(main).getWidth() / 2);
        // An empty message is not sent: the server still holds only ben's message.
        send(main, "");
        assertEquals(1, messagesOnServer(thread));
        assertEquals("Emoji", text(screen(main), R.id.emoji));
        send(main, "see https://x.example");
        assertEquals("", text(screen(main), R.id.input));
        // The newest message is the top row of the list.
        TextView said = first(main, R.id.messages).findViewById(R.id.text);
        assertEquals("see https://x.example", said.getText().toString());
        assertEquals(2, messagesOnServer(thread));

        // Tapping the link word starts an activity for that URL, while a 1000 ms press on the same
        // word asks to delete instead and starts nothing.
        StartTest.tapWord(said, "https");
        assertEquals("https://x.example", shadowOf(main).getNextStartedActivity().getDataString());
        StartTest.pressWord(said, "https", 1000);
        assertEquals(main.getString(R.string.confirmation_delete_message),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        assertNull(shadowOf(main).getNextStartedActivity());
        confirm();
        // After confirming, ana's message is gone from the server and ben's message is back at the
        // top.
        assertEquals(1, messagesOnServer(thread));
        assertEquals("Hi Ana", text(first(main, R.id.messages), R.id.text));

        click(screen(main).findViewById(R.id.stickers));
        // The stickers button starts a picker for a result. Returning a sticker in its "sticker"
        // extra sends that sticker as a message, which becomes the first one on the server's page
        // 1.
        Intent picker = shadowOf(main).getNextStartedActivityForResult().intent;
        shadowOf(main).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("sticker", smile));
        settle();
        assertEquals(smile.id, as(ana, s -> s.getMessages(thread, 1)).data.get(0).sticker.id);
    }

    @Test
    public void blockingStopsSendingAndUnblockingRestoresIt() throws Exception {
        int thread = benSays("Hi Ana");
        MainActivity main = openChat();
        click(screen(main).findViewById(R.id.block));
        confirm();
        TextView status = screen(main).findViewById(R.id.status);
        assertEquals(View.VISIBLE, status.getVisibility());
        assertTrue(status.getText().toString().startsWith("You blocked this user."));
        // While ana blocks ben, sending is refused, so the count stays at one.
        send(main, "Still there?");
        assertEquals(1, messagesOnServer(thread));

        Spanned link = (Spanned) status.getText();
        // The status text carries a clickable span. Tapping it and confirming unblocks, hides the
        // status and lets the next message through.
        link.getSpans(0, link.length(), ClickableSpan.class)[0].onClick(status);
        confirm();
        assertEquals(View.GONE, status.getVisibility());
        send(main, "Sorry");
        assertEquals(2, messagesOnServer(thread));
    }

    @Test
    public void whenBlockedTheStatusSaysSoAndTheServerRefuses() throws Exception {
        int thread = benSays("Hi Ana");
        // Here ben blocks ana, so the server itself refuses her message: the body is null and the
        // count stays at one.
        as(ben, s -> s.blockUser(ana.id));
        MainActivity main = openChat();
        assertEquals(main.getString(R.string.message_blocked), text(screen(main), R.id.status));
        assertNull(as(ana, s -> s.sendMessage(thread, "Hello?", 0)));
        assertEquals(1, messagesOnServer(thread));
    }

    @Test
    public void aChatFromAProfileReachesTheInboxWithItsFirstMessage() throws Exception {
        MainActivity main = signIn();
        // Opens ben's profile directly, then picks the "message" item from its popup menu to open
        // a new chat.
        main.showProfile(ben.id);
        settle();
        click(screen(main).findViewById(R.id.menu));
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.message));
        settle();
        assertEquals(R.id.fragment_messages, StartTest.destination(main));
        // No thread exists before the first message, and sending it makes the thread appear in
        // ben's inbox with ana as the other user.
        assertTrue(as(ana, s -> s.getThreads(1)).data.isEmpty());
        send(main, "Hi Ben");
        assertEquals("ana", as(ben, s -> s.getThreads(1)).data.get(0).user.username);
    }
}
