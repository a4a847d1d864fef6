/*
 * Drives the login and account flows end to end under Robolectric against the in-process
 * LocalServer. tap launches the main screen as a guest, opens the login sheet, ticks the policy
 * box and captures the intent a login button starts. open builds that login screen, enter fills a
 * field and taps a button, and assertSignedIn feeds a login result back to the main screen and
 * checks the profile. Further tests cover policy refusal, a stale token, logout and account
 * disabling.
 */
package com.vfame.android;

import static com.vfame.android.StartTest.settle;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.facebook.AccessToken;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.material.textfield.TextInputLayout;
import com.vfame.android.activities.EmailLoginActivity;
import com.vfame.android.activities.MainActivity;
import com.vfame.android.activities.PhoneLoginFirebaseActivity;
import com.vfame.android.activities.PhoneLoginServerActivity;
import com.vfame.android.data.dbs.ClientDatabase;
import com.vfame.android.data.entities.Draft;
import com.vfame.android.data.models.Token;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.Serializable;

import app.core.data.state.LoadState;
import lib.common.Storage;
import server.LocalServer;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * LocalServer.get() returns the server shared with the app code, so users and codes seeded
     * here are the ones the screens see.
     */
    final LocalServer server = LocalServer.get();
    MainActivity main;
    Intent request;

    /** A guest taps record: the login sheet opens; the policies get ticked, then a login button. */
    void tap(int button) throws Exception {
        main = StartTest.launch().get();
        // Tapping record as a guest is what brings up the login sheet.
        main.findViewById(R.id.record).performClick();
        assertEquals(View.VISIBLE, main.findViewById(R.id.login_sheet).getVisibility());
        ((CheckBox) main.findViewById(R.id.policy)).setChecked(true);
        main.findViewById(button).performClick();
        // Keeps the started intent so that assertSignedIn can answer it with a result.
        request = shadowOf(main).getNextStartedActivity();
    }

    /** The login screen the button opened. */
    <T extends Activity> T open(int button, Class<T> screen) throws Exception {
        tap(button);
        // The captured intent is copied and aimed at the given class, so one phone button can
        // drive either phone login screen.
        return Robolectric.buildActivity(screen, new Intent(request).setClass(main, screen)).setup().get();
    }

    static void enter(Activity a, int field, String text, int button) throws Exception {
        ((TextInputLayout) a.findViewById(field)).getEditText().setText(text);
        a.findViewById(button).performClick();
        settle();
    }

    static String otpError(Activity a) {
        // String.valueOf turns a missing error into the text "null", so a cleared error never
        // equals an expected message.
        return String.valueOf(((TextInputLayout) a.findViewById(R.id.otp)).getError());
    }

    /** The login screen's answer goes back to the main screen, which then shows the user's profile. */
    void assertSignedIn(int resultCode, Intent result, String username) throws Exception {
        // Hands the login screen's result to the main activity as the answer to the captured
        // request, which makes it load the signed-in user.
        shadowOf(main).receiveResult(request, resultCode, result);
        settle();
        assertEquals(username, main.viewModel.user.getValue().username);
        // The profile tab must show the username with an "@" prefix.
        main.findViewById(R.id.profile).performClick();
        settle();
        assertEquals("@" + username, ((TextView) main.findViewById(R.id.username)).getText().toString());
    }

    void assertSignedIn(Activity login, String username) throws Exception {
        // Passes on whatever result code and intent the login screen set before it would finish.
        assertSignedIn(shadowOf(login).getResultCode(), shadowOf(login).getResultIntent(), username);
    }

    @Test
    public void logInByServerPhoneCode() throws Exception {
        Activity phone = open(R.id.login_phone, PhoneLoginServerActivity.class);
        enter(phone, R.id.address, "+15551234567", R.id.send);
        // LocalServer records the code it sent to each number or address, so the test can read the
        // real one.
        String code = server.codeSentTo("+15551234567");
        // Appending a digit makes the code wrong, which must raise the error and keep the user
        // signed out.
        enter(phone, R.id.otp, code + "1", R.id.verify);
        assertEquals("The code is not valid.", otpError(phone));
        enter(phone, R.id.otp, code, R.id.verify);
        // New phone users are named "user" followed by the last four digits: "+15551234567"
        // becomes user4567.
        assertSignedIn(phone, "user4567");
    }

    @Test
    public void logInByFirebaseCode() throws Exception {
        // A build with sms_login_service "firebase" opens this screen from the phone button.
        Activity phone = open(R.id.login_phone, PhoneLoginFirebaseActivity.class);
        enter(phone, R.id.address, "+15557654321", R.id.send);
        // An empty code is rejected as a required field before any check, and "111111" is rejected
        // as invalid.
        enter(phone, R.id.otp, "", R.id.verify);
        assertEquals(main.getString(R.string.error_field_required), otpError(phone));
        enter(phone, R.id.otp, "111111", R.id.verify);
        assertEquals(main.getString(R.string.error_invalid_otp), otpError(phone));
        enter(phone, R.id.otp, "654321", R.id.verify);
        // Again "user" followed by the number's last four digits: "+15557654321" becomes user4321.
        assertSignedIn(phone, "user4321");
    }

    void logInByEmail(String address, int verifyLabel) throws Exception {
        Activity email = open(R.id.login_email, EmailLoginActivity.class);
        enter(email, R.id.address, address, R.id.send);
        assertEquals(main.getString(R.string.login_otp_sent_email), ShadowToast.getTextOfLatestToast());
        // The verify button's label tells new addresses (sign up) from known ones (log in).
        assertEquals(main.getString(verifyLabel), ((TextView) email.findViewById(R.id.verify)).getText().toString());
        enter(email, R.id.otp, server.codeSentTo(address), R.id.verify);
        assertSignedIn(email, address.substring(0, address.indexOf('@')));
    }

    @Test
    public void logInByEmailCodeNewAndExistingAddress() throws Exception {
        logInByEmail("nina@example.com", R.string.signup_button);
        // Dropping the token signs out between the two logins, so the second starts as a guest
        // again.
        Storage.delete("server_token");
        // Seeding ana makes the second address a known account, so its verify button reads as
        // login.
        server.seedUser("ana", "Ana", "ana@example.com");
        logInByEmail("ana@example.com", R.string.login_button);
    }

    /** The provider's login screen answers with the account the user picked. */
    void logInWith(int button, String key, Serializable account, String username) throws Exception {
        tap(button);
        // The provider screen is never built: the test answers the captured request directly with
        // the account under the key the main screen reads.
        assertSignedIn(Activity.RESULT_OK, new Intent().putExtra(key, account), username);
    }

    @Test
    public void logInWithGoogleAsBusinessUser() throws Exception {
        // The business flag is set on the server-side user before login, so the main screen must
        // reveal its business view.
        server.seedUser("gina", "Gina", "gina@example.com").business = true;
        logInWith(R.id.login_google, "googleSignInAccount", new GoogleSignInAccount("gina@example.com", "Gina G"), "gina");
        assertEquals(View.VISIBLE, main.findViewById(R.id.business).getVisibility());
    }

    @Test
    public void logInWithFacebook() throws Exception {
        logInWith(R.id.login_facebook, "access_token", new AccessToken("1001", "Fay", "fay@example.com"), "fay");
        // The server stores the name taken from the Facebook token on the new account.
        assertEquals("Fay", server.user(main.viewModel.user.getValue().id).name);
    }

    @Test
    public void policiesMustBeAcceptedAndRefusedTokenLeavesGuest() throws Exception {
        main = StartTest.launch().get();
        main.findViewById(R.id.record).performClick();
        // The policy box is left unticked, so the Facebook button must start nothing and show the
        // accept-policies toast.
        main.findViewById(R.id.login_facebook).performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals(main.getString(R.string.message_accept_policies), ShadowToast.getTextOfLatestToast());
        Token stale = new Token();
        stale.token = "stale";
        // A token the server does not know makes the user fetch fail: the load state goes to ERROR
        // and the app stays a guest.
        main.saveToken(stale);
        settle();
        assertEquals(LoadState.ERROR, main.viewModel.loadState.getValue());
        assertFalse(main.viewModel.isLoggedIn());
    }

    @Test
    public void logOutClearsSessionAndDrafts() throws Exception {
        main = StartTest.signedIn();
        ClientDatabase db = MainApplication.services.get(ClientDatabase.class);
        // A stored draft lets the test check that logging out also empties the drafts table.
        db.draftDao().insert(new Draft());
        main.findViewById(R.id.profile).performClick();
        settle();
        ProfileTest.pickMenuItem(main, R.id.settings);
        SettingsTest.tap(main, R.string.logout_label);
        settle();
        assertFalse(main.viewModel.isLoggedIn());
        assertNull(Storage.getString("server_token", null));
        // After logout the app returns to the player tabs.
        assertEquals(R.id.fragment_player_tabs, StartTest.destination(main));
        assertEquals(0, db.query("SELECT * FROM drafts").getCount());
    }

    @Test
    public void disablingAccountLogsOutAndOldTokenIsRefused() throws Exception {
        main = StartTest.signedIn();
        // Keeps the session token so it can be replayed once the account is disabled.
        String token = Storage.getString("server_token", null);
        SettingsTest.settings(main);
        SettingsTest.tap(main, R.string.disable_account_label);
        // In this dialog the negative button confirms disabling, as the following toast and
        // logged-out state show.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        settle();
        assertEquals(main.getString(R.string.message_account_disabled), ShadowToast.getTextOfLatestToast());
        assertFalse(main.viewModel.isLoggedIn());
        // Restoring the old token and launching again must still leave a guest, because the server
        // refuses the disabled account's session.
        Storage.putString("server_token", token);
        assertFalse(StartTest.launch().get().viewModel.isLoggedIn());
    }
}
