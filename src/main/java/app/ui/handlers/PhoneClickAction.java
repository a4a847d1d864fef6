/*
 * Opens the dialer, prefilled with the given phone number, when a() is invoked from the settings
 * screen.
 */
package app.ui.handlers;

import android.content.Intent;
import android.net.Uri;

/** Settings > support > phone: opens the dialer with the number. */
public final class PhoneClickAction implements f.i.a.d.c_2 {
    public final SettingsFragment fragment;
    public final String phone;

    public PhoneClickAction(SettingsFragment fragment, String phone) {
        this.fragment = fragment;
        this.phone = phone;
    }

    @Override
    public final void a() {
        // ACTION_DIAL only fills in the number; the user still places the call.
        fragment.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }
}
