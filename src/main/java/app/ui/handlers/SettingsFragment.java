/*
 * Builds a settings page on the f.i.a.a base class. Q appends groups to builder.a in a fixed
 * order: app info, settings, support, legal, then account actions. Each item is an f.i.a.d.a.b
 * configured through its b, d and c calls, with its a field set to an action object given this
 * fragment. Support entries appear only for non-empty string resources. The account group appears
 * only for a logged-in user, read from the activity-scoped MainViewModel that onCreate obtains.
 */
package app.ui.handlers;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.vfame.android.R;
import com.vfame.android.activities.MainActivity;
import androidx.lifecycle.ViewModelProvider;

public class SettingsFragment extends f.i.a.a {
    /**
     * Taken from the activity's ViewModelProvider, so it is the same instance other fragments of
     * the hosting activity get for this class.
     */
    public MainActivity.MainViewModel viewModel;
    public String pendingUrl;
    /** The locale picked in the locale dialog (LocaleClickAction). */
    public String selectedLocale;

    /**
     * Q reads viewModel, so onCreate must have run first; before that, viewModel is null and
     * isLoggedIn throws NullPointerException.
     */
    @Override
    public f.i.a.e.b Q(Context context) {
        final f.i.a.e.b.b_2 builder = new f.i.a.e.b.b_2();

        final f.i.a.e.a.b about = new f.i.a.e.a.b();
        // The first group begins with an f.i.a.d.d_2 built from the app name and launcher icon
        // ids, followed by the version item.
        final f.i.a.d.d_2.b title = new f.i.a.d.d_2.b();
        title.a = R.string.app_name;
        title.b = R.mipmap.ic_launcher;
        about.b.add(new f.i.a.d.d_2(title, null));
        final f.i.a.d.a.b version = new f.i.a.d.a.b();
        version.d(R.string.version_label);
        version.c = "3.1.5";
        version.b(R.drawable.ic_about_version);
        about.b.add(version.a());

        // Groups are added in the order they are built, so moving a block changes their order in
        // builder.a.
        builder.a.add(about.a());

        final f.i.a.e.a.b settings = new f.i.a.e.a.b();
        settings.b(R.string.settings_label);
        final f.i.a.d.a.b locale = new f.i.a.d.a.b();
        locale.b(R.drawable.ic_baseline_translate_24);
        locale.d(R.string.locale_label);
        locale.a = new LocaleClickAction(this);
        settings.b.add(locale.a());
        final f.i.a.d.a.b language = new f.i.a.d.a.b();
        language.b(R.drawable.ic_baseline_language_24);
        language.d(R.string.language_label);
        language.a = new LanguageClickAction(this);
        settings.b.add(language.a());

        builder.a.add(settings.a());

        final f.i.a.e.a.b support = new f.i.a.e.a.b();
        support.b(R.string.support_label);
        // Each support entry is optional: an empty resource makes isEmpty true and skips the whole
        // item with its action. For example, leaving support_phone empty gives a support group of
        // at most three items.
        final String faq = getString(R.string.support_faq);
        if (!TextUtils.isEmpty(faq)) {
            final f.i.a.d.a.b faqItem = new f.i.a.d.a.b();
            faqItem.b(R.drawable.ic_about_faq);
            faqItem.d(R.string.faq_label);
            faqItem.c(faq);
            // The same faq string is passed to c and captured by UrlOpenAction, so the shown value
            // and the opened URL stay the same.
            faqItem.a = new UrlOpenAction(this, faq);
            support.b.add(faqItem.a());
        }
        final String webpage = getString(R.string.support_website);
        if (!TextUtils.isEmpty(webpage)) {
            final f.i.a.d.a.b websiteItem = new f.i.a.d.a.b();
            websiteItem.b(R.drawable.ic_about_website);
            websiteItem.d(R.string.website_label);
            websiteItem.c(webpage);
            websiteItem.a = new UrlOpenAction(this, webpage);
            support.b.add(websiteItem.a());
        }
        final String email = getString(R.string.support_email);
        if (!TextUtils.isEmpty(email)) {
            final f.i.a.d.a.b emailItem = new f.i.a.d.a.b();
            emailItem.b(R.drawable.ic_about_email);
            emailItem.d(R.string.email_label);
            emailItem.c(email);
            // Email uses MailToClickListener and phone uses PhoneClickAction, while FAQ and
            // website share UrlOpenAction.
            emailItem.a = new MailToClickListener(this, email);
            support.b.add(emailItem.a());
        }
        final String phone = getString(R.string.support_phone);
        if (!TextUtils.isEmpty(phone)) {
            final f.i.a.d.a.b phoneItem = new f.i.a.d.a.b();
            phoneItem.b(R.drawable.ic_about_phone);
            phoneItem.d(R.string.phone_label);
            phoneItem.c(phone);
            phoneItem.a = new PhoneClickAction(this, phone);
            support.b.add(phoneItem.a());
        }

        builder.a.add(support.a());

        final f.i.a.e.a.b legal = new f.i.a.e.a.b();
        legal.b(R.string.legal_label);
        // Unlike support entries, both legal items are always added, and their actions take only
        // the fragment, not the link text.
        final f.i.a.d.a.b privacy = new f.i.a.d.a.b();
        privacy.b(R.drawable.ic_baseline_link_24);
        privacy.d(R.string.privacy_policy);
        privacy.c(getString(R.string.link_privacy_policy));
        privacy.a = new PrivacyPolicyClickListener(this);
        legal.b.add(privacy.a());
        final f.i.a.d.a.b terms = new f.i.a.d.a.b();
        terms.b(R.drawable.ic_baseline_link_24);
        terms.d(R.string.term_of_use);
        terms.c(getString(R.string.link_terms_of_use));
        terms.a = new TermsOfUseAction(this);
        legal.b.add(terms.a());

        builder.a.add(legal.a());

        // Login is checked once per Q call, so the logout and disable entries reflect the state
        // when the page was built.
        if (viewModel.isLoggedIn()) {
            final f.i.a.e.a.b actions = new f.i.a.e.a.b();
            final f.i.a.d.a.b logout = new f.i.a.d.a.b();
            logout.d(R.string.logout_label);
            logout.a = new MainActivityAction(this);
            actions.b.add(logout.a());
            final f.i.a.d.a.b disable = new f.i.a.d.a.b();
            disable.d(R.string.disable_account_label);
            disable.a = new DisableAccountAction(this);
            actions.b.add(disable.a());
            builder.a.add(actions.a());
        }

        return new f.i.a.e.b(builder, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(requireActivity()).get(MainActivity.MainViewModel.class);
    }
}
