/*
 * Robolectric tests for editing one's own profile and for filing a verification request. Each test
 * signs in through StartTest, opens the profile, picks a menu item and fills the edit fragment's
 * fields by index. It then saves and checks both the profile texts and the user record stored in
 * LocalServer. Picker and file results are simulated by answering the last started activity with
 * RESULT_OK.
 */
package com.vfame.android;

import static com.vfame.android.ProfileTest.click;
import static com.vfame.android.StartTest.settle;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.vfame.android.activities.MainActivity;
import com.vfame.android.data.models.User;
import com.vfame.android.fragments.EditProfileFragment;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import server.LocalServer;

@RunWith(RobolectricTestRunner.class)
public class EditProfileTest {
    MainActivity main;
    EditProfileFragment edit;

    /**
     * Only the edit-profile item captures the fragment from the newest back-stack entry, so edit
     * stays null after opening verification.
     */
    void open(int item) throws Exception {
        main = StartTest.signedIn();
        click(main, R.id.profile);
        ProfileTest.pickMenuItem(main, item);
        if (item == R.id.edit_profile)
            edit = (EditProfileFragment) main.getNavController().getBackStack().getLast().fragment;
    }

    /**
     * Fields are indexed by position. As the tests use them, 0 is the city, 1 the name, 2 the
     * username, 3 the email, 5 the bio, 6 the redemption address and 8 the Instagram link.
     */
    void type(int field, String text) {
        edit.fields[field].getEditText().setText(text);
    }

    User me() {
        // Reads the stored user from the server by the signed-in user's id, so assertions see what
        // save sent and not what the views hold.
        return LocalServer.get().user(main.viewModel.user.getValue().id);
    }

    void answer(Intent data) throws Exception {
        // Takes the next started activity's intent and replies to it with RESULT_OK and the data,
        // as a returning picker would. Each call uses up one started activity.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivity(), Activity.RESULT_OK, data);
        settle();
    }

    Intent file(String name) throws Exception {
        // Writes a one-byte file into the cache directory and returns its file URI, as a file
        // chooser result.
        File file = new File(main.getCacheDir(), name);
        Files.write(file.toPath(), new byte[]{1});
        return new Intent().setData(Uri.fromFile(file));
    }

    @Test
    public void savedFieldsShowAndTakenUsernameFails() throws Exception {
        // Ben is seeded so that the username "ben" is already taken, which the first save must
        // reject on field 2.
        LocalServer.get().seedUser("ben", "Ben", "ben@example.com");
        open(R.id.edit_profile);
        assertEquals("ana@example.com", "" + edit.fields[3].getEditText().getText());
        type(1, "Ana L");
        type(5, "Hi");
        type(8, "ig/ana");
        type(2, "ben");
        click(main, R.id.save);
        assertEquals("Choose another username.", edit.fields[2].getError());
        type(2, "ana2");
        click(main, R.id.save);
        assertEquals("@ana2", ProfileTest.text(main, R.id.username));
        assertEquals("Ana L", ProfileTest.text(main, R.id.name));
        assertEquals("Hi", ProfileTest.text(main, R.id.bio));
        assertEquals("ig/ana", EditProfileFragment.findLink("instagram", me().links).url);
    }

    @Test
    public void pickedCityIsSaved() throws Exception {
        open(R.id.edit_profile);
        edit.fields[0].getEditText().performClick();
        // The city is picked and saved twice. The second save must replace both the name and the
        // coordinates from the first.
        answer(new Intent().putExtra("place_name", "Porto").putExtra("place_latitude", 41.15).putExtra("place_longitude", -8.61));
        click(main, R.id.save);
        assertEquals(List.of("Porto", 41.15, -8.61), Arrays.asList(me().location, me().latitude, me().longitude));
        ProfileTest.pickMenuItem(main, R.id.edit_profile);
        edit = (EditProfileFragment) main.getNavController().getBackStack().getLast().fragment;
        edit.fields[0].getEditText().performClick();
        answer(new Intent().putExtra("place_name", "Lisbon").putExtra("place_latitude", 38.72).putExtra("place_longitude", -9.14));
        click(main, R.id.save);
        assertEquals(List.of("Lisbon", 38.72, -9.14), Arrays.asList(me().location, me().latitude, me().longitude));
    }

    @Test
    public void redemptionMethodIsSaved() throws Exception {
        open(R.id.edit_profile);
        // Choosing the PayPal option changes the address hint, and saving with the address empty
        // is refused.
        edit.getView().findViewWithTag("paypal").performClick();
        assertEquals("Your PayPal ID", edit.fields[6].getEditText().getHint().toString());
        click(main, R.id.save);
        assertEquals("The address is required.", edit.fields[6].getError());
        type(6, "pp/ana");
        click(main, R.id.save);
        assertEquals("paypal", me().redemptionMode);
        assertEquals("pp/ana", me().redemptionAddress);
    }

    @Test
    public void photoIsUploadedAndRemoved() throws Exception {
        open(R.id.edit_profile);
        click(main, R.id.photo);
        // In the photo dialog, item 0 uploads the picked file and item 1 removes the photo.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        answer(file("me.png"));
        assertTrue(me().photo.endsWith("me.png"));
        click(main, R.id.photo);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        settle();
        assertNull(me().photo);
    }

    @Test
    public void verificationNeedsFile() throws Exception {
        open(R.id.verification);
        // Submitting with no file attached only shows a toast. After attaching a file and ticking
        // business, one verification is recorded and the app returns to the profile.
        click(main, R.id.submit);
        assertEquals(main.getString(R.string.error_choose_file), ShadowToast.getTextOfLatestToast());
        click(main, R.id.attach);
        answer(file("id.pdf"));
        click(main, R.id.business_account);
        click(main, R.id.submit);
        LocalServer.Verification filed = LocalServer.get().verifications.get(0);
        assertTrue(filed.document.endsWith("id.pdf") && filed.business);
        assertEquals(R.id.fragment_profile, StartTest.destination(main));
    }
}
