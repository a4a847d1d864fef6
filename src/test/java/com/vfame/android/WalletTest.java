/*
 * Tests of the wallet, buying coins, sending gifts from a clip and redeeming received gifts, run
 * against LocalServer. Every test gets a freshly seeded ana. start stores a session for the chosen
 * user and launches the app, so one test can sign in as ana and later as ben. The static helpers
 * walk the UI as a user does: wallet goes to the Profile tab, its menu, then the wallet item, and
 * gifts goes one screen further. openClip opens ben's profile by link and taps his clip named
 * Sunset dance, so tests that use it must seed that clip. Each helper settles after acting, and
 * top reads the screen on top of the navigation back stack.
 */
package com.vfame.android;

import static com.vfame.android.StartTest.settle;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.android.billingclient.api.Purchase;
import com.vfame.android.activities.MainActivity;
import com.vfame.android.data.models.User;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import lib.common.Storage;
import server.LocalServer;

@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    final LocalServer server = LocalServer.get();
    final User ana = server.seedUser("ana", "Ana", "ana@example.com");

    MainActivity start(User user) throws InterruptedException {
        Storage.putString("server_token", server.seedSession(user));
        return StartTest.launch().get();
    }

    static View top(MainActivity main) {
        // The last back-stack entry is the screen on top, and its fragment's view is where the
        // helpers look.
        return main.getNavController().getBackStack().getLast().fragment.getView();
    }

    /** Profile tab, then its menu's wallet item. */
    static View wallet(MainActivity main) throws InterruptedException {
        main.findViewById(R.id.profile).performClick();
        settle();
        top(main).findViewById(R.id.menu).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // Calls the popup's listener directly with the wallet item, as a tap on that item would.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.wallet));
        settle();
        return top(main);
    }

    static ViewGroup gifts(MainActivity main) throws InterruptedException {
        wallet(main).findViewById(R.id.gifts).performClick();
        settle();
        return rows(top(main), R.id.gifts);
    }

    /** Ben's clip on the player, reached from his profile. */
    static void openClip(MainActivity main) throws InterruptedException {
        main.handleLink("@ben", null, false);
        settle();
        ArrayList<View> found = new ArrayList<>();
        top(main).findViewsWithText(found, "Sunset dance", View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        settle();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static ViewGroup rows(View root, int list) {
        // The list's first child holds the rows, so getChildAt(0) on the result is the first row.
        return (ViewGroup) ((ViewGroup) root.findViewById(list)).getChildAt(0);
    }

    static void click(View view, int times) throws InterruptedException {
        // All clicks run before one settle, so repeated taps are not each followed by server
        // replies.
        for (int i = 0; i < times; i++)
            view.performClick();
        settle();
    }

    static void redeemFirst(ViewGroup gifts) throws InterruptedException {
        gifts.getChildAt(0).findViewById(R.id.redeem).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
    }

    @Test
    public void walletShowsBalanceAndBackReturns() throws Exception {
        server.seedCoins(ana, 120);
        MainActivity main = start(ana);
        View wallet = wallet(main);
        assertEquals("120 coins", text(wallet, R.id.balance));
        wallet.findViewById(R.id.back).performClick();
        assertEquals(R.id.fragment_profile, StartTest.destination(main));
    }

    @Test
    public void onlyAVerifiedPurchaseCredits() throws Exception {
        server.seedProduct("coins_100", 100);
        View buy = wallet(start(ana)).findViewWithTag("coins_100");
        // A tap with no purchase queued must not credit anything.
        click(buy, 1);
        assertEquals(0, server.coinsOf(ana.id));
        for (int i = 0; i < 2; i++) {
            // The second time the same purchase comes back, it is refused.
            f.b.a.a.b.queueTestPurchase(new Purchase("{\"productId\":\"coins_100\",\"purchaseToken\":\"t1\"}"));
            click(buy, 1);
            assertEquals(100, server.coinsOf(ana.id));
        }
        assertEquals(buy.getContext().getString(R.string.error_unknown), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void giftTakesPriceFromMyCoinsAndShowsInTheirGifts() throws Exception {
        User ben = server.seedUser("ben", "Ben", "ben@example.com");
        server.seedClip(ben, "Sunset dance", null);
        server.seedItem("Rose", 10, 5, 8);
        server.seedCoins(ana, 50);
        MainActivity main = start(ana);
        openClip(main);
        View sheet = main.findViewById(R.id.gift_sheet);
        click(main.findViewById(R.id.gift), 1);
        View rose = rows(sheet, R.id.shop_items).getChildAt(0);
        assertEquals("Rose (10 coins)", text(rose, R.id.name));

        click(sheet.findViewById(R.id.send), 1);
        assertEquals(main.getString(R.string.message_empty_cart), ShadowToast.getTextOfLatestToast());
        click(main.findViewById(R.id.gift), 1);
        // Six Roses at 10 coins each cost 60, more than ana's 50, so the send is refused and the
        // balance stays 50.
        click(rose.findViewById(R.id.plus), 6);
        click(sheet.findViewById(R.id.send), 1);
        assertEquals("Not enough coins.", ShadowToast.getTextOfLatestToast());
        assertEquals(50, server.coinsOf(ana.id));

        click(main.findViewById(R.id.gift), 1);
        // Four taps on minus take the count from six to 2. Sending then costs 2 × 10 = 20, so the
        // balance drops from 50 to 30 and the cart count resets to 0.
        click(rose.findViewById(R.id.minus), 4);
        assertEquals("2", text(rose, R.id.count));
        click(sheet.findViewById(R.id.send), 1);
        assertEquals(View.GONE, sheet.getVisibility());
        assertEquals(main.getString(R.string.message_gift_sent), ShadowToast.getTextOfLatestToast());
        assertEquals(30, server.coinsOf(ana.id));
        assertEquals("0", text(rows(sheet, R.id.shop_items).getChildAt(0), R.id.count));

        // Signed in as ben, his gifts list shows the two Roses as one row.
        assertEquals("x2", text(gifts(start(ben)).getChildAt(0), R.id.count));
    }

    @Test
    public void guestIsAskedToLogInForGifts() throws Exception {
        server.seedClip(server.seedUser("ben", "Ben", "ben@example.com"), "Sunset dance", null);
        MainActivity main = StartTest.launch().get();
        openClip(main);
        click(main.findViewById(R.id.gift), 1);
        assertEquals(View.GONE, main.findViewById(R.id.gift_sheet).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.login_sheet).getVisibility());
    }

    @Test
    public void redeemingListsRedemptionAndReloadsGifts() throws Exception {
        // A payout method is set here, while the refused-redeem test below leaves it unset.
        ana.redemptionMode = "paypal";
        server.seedGifts(ana, server.seedItem("Rose", 10, 5, 8), 6);
        server.seedGifts(ana, server.seedItem("Tulip", 20, 5, 15), 2);
        MainActivity main = start(ana);
        ViewGroup gifts = gifts(main);
        assertEquals("x6", text(gifts.getChildAt(0), R.id.count));
        assertEquals("48", text(gifts.getChildAt(0), R.id.value));
        assertFalse(gifts.getChildAt(1).findViewById(R.id.redeem).isEnabled());

        redeemFirst(gifts);
        // After redeeming Rose, the list reloads with only Tulip left.
        assertEquals(1, gifts.getChildCount());
        assertEquals("Tulip", text(gifts.getChildAt(0), R.id.name));
        // Back returns to the wallet, whose redemptions list should show the Rose redemption as
        // pending.
        main.onBackPressed();
        assertEquals(main.getString(R.string.redemption_row, "Rose", 6, 48, "pending"),
                ((TextView) rows(top(main), R.id.redemptions).getChildAt(0)).getText().toString());
    }

    @Test
    public void redeemWithoutPayoutMethodIsRefused() throws Exception {
        server.seedGifts(ana, server.seedItem("Rose", 10, 1, 8), 3);
        ViewGroup gifts = gifts(start(ana));
        redeemFirst(gifts);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Choose how you receive"));
        // The refusal leaves the gift count unchanged.
        assertEquals("x3", text(gifts.getChildAt(0), R.id.count));
    }
}
