/*
 * Settings action that opens the address held in the link_terms_of_use string resource through an
 * ACTION_VIEW intent. startActivity throws ActivityNotFoundException if no app can handle it.
 */
package app.ui.handlers;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.vfame.android.R;

public final class TermsOfUseAction implements f.i.a.d.c_2 {
    public final SettingsFragment fragment;

    @Override
    public final void a() {
        Fragment fragment = this.fragment;
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse(fragment.getString(R.string.link_terms_of_use)));
        fragment.startActivity(intent);
    }

    public TermsOfUseAction(SettingsFragment fragment) {
        this.fragment = fragment;
    }
}
