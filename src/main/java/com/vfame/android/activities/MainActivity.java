package com.vfame.android.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavController;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.vfame.android.MainApplication;
import com.vfame.android.R;
import com.vfame.android.data.models.Item;
import com.vfame.android.data.models.Promotion;
import com.vfame.android.data.models.User;
import com.vfame.android.data.models.Wrappers;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.client.core.ads.AdManager;
import app.main.ui.paging.DiffCallback;
import app.model.ShareChannel;
import app.paging.sources.api.ContentService;
import app.ui.handlers.ItemsFragment;
import app.ui.handlers.PromotionFragment;
import app.ui.listeners.AppUpdateSuccessListener;
import app.ui.listeners.BannerAdListener;
import app.ui.listeners.ClickableLinkSpan;
import app.ui.listeners.InstallStateListener;
import app.ui.listeners.ItemCountClickListener;
import app.ui.listeners.ItemIdExtractor;
import app.ui.listeners.MainSheetCloseListener;
import app.ui.listeners.NavDestinationListener;
import app.ui.listeners.ResetFlagRunnable;
import app.ui.listeners.SingletonListenerHolder;
import lib.common.Storage;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import com.google.firebase.dynamiclinks.ShortDynamicLink;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;

/**
 * The single-activity host: the destinations of the bottom bar, the banner slot, the promotions
 * sheet, links, back handling and the in-app update.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Main-looper handler; onDestroy clears it, dropping a pending back-flag reset.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /** Not final: a test stands in a manager that reports an update. */
    public AppUpdateManager appUpdateManager;
    public MainViewModel viewModel;
    public boolean backPressedOnce;
    private NavController navController;
    private BottomSheetBehavior sheetBehavior;
    /** Google sign-in (GoogleSignInClickListener) and sign-out (logout). */
    public com.google.android.gms.auth.api.signin.GoogleSignInClient googleSignInClient;
    /** The login state: the view model. */
    public MainViewModel session;
    private BottomSheetBehavior loginSheet;
    /**
     * One instance, so the listener registered in onCreate is the same one unregistered in
     * onDestroy.
     */
    private final InstallStateListener installStateListener = new InstallStateListener(this);

    /** The activity's state that outlives a configuration change: the signed-in user. */
    public static class MainViewModel extends ViewModel {
        /**
         * Null means a guest; isLoggedIn reads only this.
         */
        public final MutableLiveData<User> user = new MutableLiveData<>();
        /** Where loading the signed-in user stands (UserCallback). */
        public final MutableLiveData<app.core.data.state.LoadState> loadState = new MutableLiveData<>(app.core.data.state.LoadState.IDLE);
        /** Who invited the user, when known; handed to the phone login. */
        public String referrer;
        /** What the search screen looks for. */
        public final MutableLiveData<String> searchQuery = new MutableLiveData<>();
        /** The gift sheet's cart: item id -> how many. */
        public final Map<Integer, Integer> cart = new LinkedHashMap<>();

        public boolean isLoggedIn() {
            return user.getValue() != null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The app locale picked in Settings ("app_locale"), if any.
        f.d0.a.a0.a.y(this);
        setContentView(R.layout.activity_main);
        // session is this same object.
        viewModel = new ViewModelProvider(this).get(MainViewModel.class);
        session = viewModel;
        User user = (User) getIntent().getSerializableExtra(SplashActivity.EXTRA_USER);
        // The intent's user only fills a view model that has none yet.
        if (user != null && viewModel.user.getValue() == null) {
            viewModel.user.setValue(user);
        }

        navController = new NavController(this, R.id.player);
        navController.setGraph(R.xml.nav_graph);
        ImageButton home = findViewById(R.id.home);
        ImageButton discover = findViewById(R.id.discover);
        ImageButton notifications = findViewById(R.id.notifications);
        ImageButton profile = findViewById(R.id.profile);
        navController.addOnDestinationChangedListener(new NavDestinationListener(this, navController, home,
                getColor(R.color.colorTabSelected), getColor(R.color.colorTabUnselected), discover,
                notifications, profile, getResources().getBoolean(R.bool.show_toolbar),
                findViewById(R.id.player), findViewById(R.id.toolbar)));
        // Home is the start destination: back to it.
        home.setOnClickListener(v -> openMainScreen());
        // showTab ignores a tap on the tab already shown.
        discover.setOnClickListener(v -> showTab(R.id.fragment_discover, R.id.action_show_discover));
        findViewById(R.id.record).setOnClickListener(new app.ui.listeners.RecordClickListener(this));
        // Notifications and the own profile need a signed-in user.
        notifications.setOnClickListener(new app.ui.listeners.NotificationsClickListener(this, navController));
        profile.setOnClickListener(new app.ui.listeners.ProfileNavClickListener(this, navController));

        sheetBehavior = BottomSheetBehavior.from(findViewById(R.id.main_sheet));
        addFragment(R.id.gift_items, new ItemsFragment());
        findViewById(R.id.close).setOnClickListener(new MainSheetCloseListener(this, sheetBehavior));
        findViewById(R.id.show_qr).setOnClickListener(new app.ui.listeners.QrNavigationListener(this, sheetBehavior));
        findViewById(R.id.scan_qr).setOnClickListener(new app.ui.listeners.QrScannerClickListener(this, sheetBehavior));
        findViewById(R.id.record_clip).setOnClickListener(new app.ui.listeners.OpenRecorderListener(this, sheetBehavior));
        findViewById(R.id.invite).setOnClickListener(v -> openSharingSheet(null));
        setUpLogin();
        viewModel.user.observe(this, new app.ui.listeners.BusinessUserObserver(this));
        AdManager.loadBanner(this, new BannerAdListener(this));
        // Only builds that enable updates create the manager; otherwise it stays null, which
        // onResume and onDestroy check.
        if (getResources().getBoolean(R.bool.in_app_updates_enabled)) {
            appUpdateManager = new AppUpdateManager(this);
            appUpdateManager.registerListener(installStateListener);
            // A new update starts the immediate flow; one already started resumes in onResume.
            appUpdateManager.getAppUpdateInfo().addOnSuccessListener(info -> {
                if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE)
                    startUpdate(info);
            });
        }
        // Only on first creation: a rotation shows no second interstitial and fetches no
        // promotions again.
        if (savedInstanceState == null) {
            // The stored long is narrowed to int.
            AdManager.maybeShowInterstitial(this, (int) Storage.getLong("launch_count", 0));
            if (getResources().getBoolean(R.bool.promotions_enabled))
                MainApplication.retrofit.create(ContentService.class).getPromotions().enqueue(new PromotionsCallback(this));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (appUpdateManager != null)
            appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new AppUpdateSuccessListener(this))
                    .addOnFailureListener(SingletonListenerHolder.DEFAULT_LISTENER);
    }

    @Override
    protected void onDestroy() {
        if (appUpdateManager != null)
            appUpdateManager.unregisterListener(installStateListener);
        // Drops a pending ResetFlagRunnable so it can't run after destroy.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void startUpdate(AppUpdateInfo info) {
        try {
            // Request code 60613 tags the immediate update flow's result.
            appUpdateManager.startUpdateFlowForResult(info, AppUpdateType.IMMEDIATE, this, 60613);
        } catch (Exception ignored) {
            // The update is offered again on the next start.
        }
    }

    public NavController getNavController() {
        return navController;
    }

    /** The login sheet: the policy box (when the build asks for it) and a button per way in. */
    private void setUpLogin() {
        // The ID token is requested for the server's client id, for the loginGoogle exchange.
        googleSignInClient = com.google.android.gms.auth.api.signin.GoogleSignIn.getClient(this,
                new com.google.android.gms.auth.api.signin.GoogleSignInOptions.Builder(com.google.android.gms.auth.api.signin.GoogleSignInOptions.DEFAULT_SIGN_IN)
                        .requestIdToken(getString(R.string.google_server_client_id)).requestEmail().build());
        loginSheet = BottomSheetBehavior.from(findViewById(R.id.login_sheet));
        boolean policies = getResources().getBoolean(R.bool.login_policies_required);
        android.widget.CheckBox policy = findViewById(R.id.policy);
        policy.setVisibility(policies ? View.VISIBLE : View.GONE);
        findViewById(R.id.login_phone).setOnClickListener(new app.ui.listeners.LoginButtonListener(this, policies, policy, loginSheet));
        findViewById(R.id.login_google).setOnClickListener(new app.ui.listeners.GoogleSignInClickListener(this, policies, policy, loginSheet));
        findViewById(R.id.login_facebook).setOnClickListener(new app.ui.listeners.FacebookLoginClickListener(this, policies, policy, loginSheet));
        // The same policy gate as the other login buttons; the result returns under 60601.
        findViewById(R.id.login_email).setOnClickListener(v -> {
            if (policies && !policy.isChecked()) {
                Toast.makeText(this, R.string.message_accept_policies, Toast.LENGTH_SHORT).show();
                return;
            }
            loginSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
            startActivityForResult(new Intent(this, EmailLoginActivity.class), 60601);
        });
    }

    /** A guest wants something that needs an account: the login sheet opens. */
    public void showLogin() {
        loginSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    /** The logins' results: a token (e-mail, phone) or a Google / Facebook account to exchange for one. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ContentService api = MainApplication.retrofit.create(ContentService.class);
        // 60601 (e-mail) and 60603 return a Token under "token"; only RESULT_OK reads it, so a
        // cancelled login changes nothing.
        if ((requestCode == 60601 || requestCode == 60603) && resultCode == RESULT_OK) {
            saveToken((com.vfame.android.data.models.Token) data.getSerializableExtra("token"));
        } else if (requestCode == 60602) {
            com.google.android.gms.tasks.Task<com.google.android.gms.auth.api.signin.GoogleSignInAccount> google =
                    com.google.android.gms.auth.api.signin.GoogleSignIn.getSignedInAccountFromIntent(data);
            if (google.isSuccessful())
                api.loginGoogle(google.getResult().getIdToken()).enqueue(new app.ui.listeners.MainTokenCallback(this));
        } else if (requestCode == com.facebook.login.LoginClient.getLoginRequestCode()) {
            // Facebook's callback handles the result first, and the current token is read after
            // it.
            com.facebook.internal.CallbackManagerImpl.staticCallbacks.get(requestCode).onActivityResult(resultCode, data);
            com.facebook.AccessToken facebook = com.facebook.AccessToken.getCurrentAccessToken();
            // No token, after a cancel or an error, means no server login.
            if (facebook != null)
                api.loginFacebook(facebook.getToken()).enqueue(new app.ui.listeners.ActivityTokenCallback(this));
        }
    }

    /** A login's token: the session starts, then the signed-in user loads (UserCallback). */
    public void saveToken(com.vfame.android.data.models.Token token) {
        // The token is stored before getMe, since the server reads the stored token on each
        // request.
        setSession(token.token, null);
        viewModel.loadState.setValue(app.core.data.state.LoadState.LOADING);
        MainApplication.retrofit.create(ContentService.class).getMe().enqueue(new app.ui.listeners.UserCallback(this));
    }

    /** Starts (token) or ends (null: back home as a guest) the session of user, when known. */
    public void setSession(String token, User user) {
        // Null deletes the saved token, so later requests go out without one.
        if (token == null)
            Storage.delete("server_token");
        else
            Storage.putString("server_token", token);
        // With a token, user may still be null: the signed-in state begins only when a user is
        // set.
        viewModel.user.setValue(user);
        updateBusinessUi();
        // Only sign-out returns to the home feed.
        if (token == null)
            openMainScreen();
    }

    /** Signs out (of Google too); LogoutCompleteListener then clears what the account left here. */
    public void logout() {
        lib.common.LoadingDialog progress = new lib.common.LoadingDialog(this)
                .setLabel(getString(R.string.progress_title)).setCancellable(false).show();
        // The dialog can't be cancelled; the listener gets it along with the sign-out result.
        googleSignInClient.signOut().addOnCompleteListener(this, new app.ui.listeners.LogoutCompleteListener(this, progress));
    }

    /** Business accounts get the business badge. */
    public void updateBusinessUi() {
        // The stored business flag counts only for a signed-in user.
        boolean business = viewModel.isLoggedIn() && f.u.a.g_2.prefs().getBoolean("business_user", false);
        findViewById(R.id.business).setVisibility(business ? View.VISIBLE : View.GONE);
    }

    /** A clip on the full-screen player; play starts it at once, else it waits for a tap. */
    public void openClip(com.vfame.android.data.models.Clip clip, boolean play) {
        Bundle args = new Bundle();
        args.putSerializable("clip", clip);
        args.putBoolean("play", play);
        navController.navigate(R.id.action_show_clip, args);
    }

    /** A song's page: args hold the song id under "song". */
    public void openSong(String title, Bundle args) {
        // A copy, so the caller's bundle gets no "title".
        Bundle page = new Bundle(args);
        page.putString("title", title);
        navController.navigate(R.id.action_show_song, page);
    }

    /** The song page's toolbar button: back to where the song was opened. */
    public void onClipGridAction() {
        navigateBack();
    }

    /** The call-to-action page's button: leaves the page and opens its link. */
    public void openActivityCall() {
        // Reads "link" from the top entry before popping it; after the pop the entry is gone.
        String link = navController.getBackStack().getLast().arguments.getString("link");
        navController.popBackStack();
        openLink(link, null, false);
    }

    /** The profile of the user with that id. */
    public void showProfile(int userId) {
        navController.navigate(new app.main.ui.OpenProfileAction(userId, null));
    }

    /** Back to the start destination, the home feed. */
    public void openMainScreen() {
        // Pops until home is current or there is nothing left to pop.
        while (navController.getCurrentDestination().getId() != R.id.fragment_player_tabs && navController.popBackStack()) {
        }
    }

    /** Opens the menu of the profile on screen, anchored on its menu button. */
    public void showProfileMenu() {
        // The top entry's fragment must have a view with a menu button.
        navController.getBackStack().getLast().fragment.getView().findViewById(R.id.menu).performClick();
    }

    /** Starts the QR scanner for the scanner screen on top; its result goes back to that screen. */
    public void handleScanQrClick() {
        // Started from the fragment so the result, under 60615, goes to that fragment.
        navController.getBackStack().getLast().fragment.startActivityForResult(new Intent(this, qr.QrScannerActivity.class), 60615);
    }

    /** A guest is asked to log in. */
    public void report(String subjectType, int subjectId) {
        if (viewModel.isLoggedIn())
            startActivity(new Intent(this, ReportActivity.class).putExtra("subject_type", subjectType).putExtra("subject_id", subjectId));
        else
            showLogin();
    }

    /** The sharing sheet for user's profile, or (null) an invite to the app. */
    public void openSharingSheet(User user) {
        View sheet = findViewById(R.id.sharing_sheet);
        ((TextView) sheet.findViewById(R.id.header_title)).setText(user == null ? R.string.share_invite_chooser : R.string.share_user_chooser);
        BottomSheetBehavior behavior = BottomSheetBehavior.from(sheet);
        // In ShareChannel's order, then Other (the chooser).
        int[] buttons = {R.id.facebook, R.id.instagram, R.id.twitter, R.id.whatsapp, R.id.other};
        // Buttons 0 to 3 follow ShareChannel.values()[0..3]; reordering the enum changes which app
        // each button shares to.
        for (int i = 0; i < 5; i++) {
            // Other gets no channel, which means the chooser.
            ShareChannel channel = i < 4 ? ShareChannel.values()[i] : null;
            sheet.findViewById(buttons[i]).setOnClickListener(v -> {
                behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                // user and channel are fixed per button when the sheet opens.
                if (user == null) share(channel); else shareProfile(user, channel);
            });
        }
        // Then one button's loop listener is replaced: Twitter for an invite, WhatsApp for a
        // profile.
        sheet.findViewById(user == null ? R.id.twitter : R.id.whatsapp).setOnClickListener(user == null
                ? new app.ui.listeners.ShareTwitterClickListener(this, behavior) : user.me ? new app.ui.listeners.ShareWhatsAppListener(this, behavior)
                : new app.ui.listeners.ShareSheetClickListener(this, behavior, user));
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    public void shareClip(com.vfame.android.data.models.Clip clip, ShareChannel channel) {
        // Clip links are full server links, not short links.
        shareLink(Uri.parse(getString(R.string.server_url) + "/clips/" + clip.id), channel, R.string.share_clip_chooser);
    }

    public void shareProfile(User user, ShareChannel channel) {
        // The short link is built asynchronously; sharing waits for its completion listener,
        // scoped to this activity.
        var link = shortLink(getString(R.string.profile_link_prefix) + user.id);
        link.addOnCompleteListener(this, new app.ui.listeners.ShareCompleteListener(this, new f.u.a.e_2(this).c(false).f(), channel, link));
    }

    public void shareProfile(ShareChannel channel) {
        // Only for a signed-in user: a guest's null user fails at user.id.
        shareProfile(viewModel.user.getValue(), channel);
    }

    /** An invite to the app. */
    public void share(ShareChannel channel) {
        shortLink(getString(R.string.server_url)).addOnCompleteListener(this, new app.ui.listeners.ShareInviteCompleteListener(this, new f.u.a.e_2(this).c(false).f(), channel));
    }

    private com.google.android.gms.tasks.Task<ShortDynamicLink> shortLink(String link) {
        // The short link's domain prefix is server_url, the same link an invite shares.
        return com.google.firebase.dynamiclinks.FirebaseDynamicLinks.getInstance().createDynamicLink().setLink(Uri.parse(link))
                .setDomainUriPrefix(getString(R.string.server_url)).buildShortDynamicLink();
    }

    /** To channel's app or, for none or a missing app, through a chooser. */
    public void shareLink(Uri link, ShareChannel channel, int title) {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, link.toString());
        // Indexed by ShareChannel ordinal, so these four must stay in the enum's order.
        String[] apps = {"com.facebook.katana", "com.instagram.android", "com.twitter.android", "com.whatsapp"};
        try {
            // A channel app that isn't installed throws ActivityNotFoundException and falls back
            // to the chooser.
            startActivity(channel == null ? Intent.createChooser(send, getString(title)) : send.setPackage(apps[channel.ordinal()]));
        } catch (ActivityNotFoundException e) {
            // Clearing the package lets the chooser list every app that can send text.
            startActivity(Intent.createChooser(send.setPackage(null), getString(title)));
        }
    }

    /**
     * Records with a clip: its video is fetched behind a HUD, then the recorder opens with its
     * sound, or the duet recorder beside it. Guests are asked to log in first.
     */
    public void recordWith(com.vfame.android.data.models.Clip clip, boolean duet) {
        if (!viewModel.isLoggedIn()) {
            showLogin();
            return;
        }
        // The HUD can't be cancelled; the observer gets it along with duet and the file.
        com.kaopiz.kprogresshud.KProgressHUD hud = new com.kaopiz.kprogresshud.KProgressHUD(this);
        hud.setStyle(com.kaopiz.kprogresshud.KProgressHUD.Style.SPIN_INDETERMINATE);
        hud.d(getString(R.string.progress_title));
        hud.c(false);
        hud.f();
        // The clip is downloaded into a fresh file in the cache dir.
        java.io.File file = app.util.FileUtils.createFile(getCacheDir(), ".mp4");
        com.vfame.android.workers.DownloadWorker.start(this, clip.video, file)
                .observe(this, new app.ui.listeners.RecorderResultObserver(this, hud, duet, file));
    }

    /** A bottom-bar tab: nothing when it is already shown. */
    private void showTab(int destinationId, int actionId) {
        if (navController.getCurrentDestination().getId() != destinationId)
            navController.navigate(new ActionOnlyNavDirections(actionId));
    }

    /** The signed-in user left the notifications screen: they count as seen. */
    public void onNotificationsLeft() {
        // The notifications screen is the back stack entry below the current one.
        Fragment left = new ArrayList<>(navController.getBackStack()).get(navController.getBackStack().size() - 2).fragment;
        MainApplication.retrofit.create(ContentService.class).markNotificationsSeen()
                .enqueue(new app.ui.handlers.NotificationsLoggingCallback((com.vfame.android.fragments.NotificationsFragment) left));
    }

    @Override
    public void onBackPressed() {
        navigateBack();
    }

    /** Back: an open sheet closes, else the previous destination shows; at the start, back twice leaves. */
    public void navigateBack() {
        // Order: login sheet, gift sheet, sharing sheet, main sheet, then navigation. The first
        // open one closes and back stops there.
        if (loginSheet.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            loginSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
            return;
        }
        for (int id : new int[]{R.id.gift_sheet, R.id.sharing_sheet}) {
            BottomSheetBehavior sheet = BottomSheetBehavior.from(findViewById(id));
            if (sheet.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                sheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
                return;
            }
        }
        if (sheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            // Only closing the main sheet clears its pages.
            onSheetClosed(null);
        } else if (!navController.popBackStack()) {
            if (backPressedOnce) {
                finish();
                return;
            }
            backPressedOnce = true;
            Toast.makeText(this, R.string.message_press_back_again, Toast.LENGTH_SHORT).show();
            // The reset is posted on handler, which onDestroy clears.
            handler.postDelayed(new ResetFlagRunnable(this), getResources().getInteger(R.integer.back_exit_delay));
        }
    }

    /** The main sheet was closed: its pages go, then next (if any) runs. */
    public void onSheetClosed(Runnable next) {
        ViewPager2 pager = findViewById(R.id.main_sheet).findViewById(R.id.pager);
        // The pages are detached first, then every PromotionFragment is removed.
        pager.setAdapter(null);
        // A copy is iterated, since removeFragment may change fragments.
        for (Fragment fragment : new ArrayList<>(fragments))
            if (fragment instanceof PromotionFragment)
                removeFragment(fragment);
        if (next != null)
            next.run();
    }

    /** Shows the promotions the user has not seen yet (ids above promotions_seen_until), once. */
    void showPromotions(List<Promotion> promotions) {
        // The mark is an id: a promotion whose id is at or below it never shows.
        long seenUntil = Storage.getLong("promotions_seen_until", 0);
        List<Promotion> unseen = new ArrayList<>();
        for (Promotion promotion : promotions)
            if (promotion.id > seenUntil)
                unseen.add(promotion);
        // With nothing new, the sheet stays closed and the mark stays the same.
        if (unseen.isEmpty())
            return;
        // The mark moves to the highest id shown, so each promotion shows once, as soon as it is
        // shown.
        for (Promotion promotion : unseen)
            seenUntil = Math.max(seenUntil, promotion.id);
        Storage.putLong("promotions_seen_until", seenUntil);
        ViewPager2 pager = findViewById(R.id.main_sheet).findViewById(R.id.pager);
        pager.setAdapter(new PromotionAdapter(this, unseen));
        sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    /** The clips screen: the clips matching args ("hashtags" or "sections") under title. */
    public void openClips(String title, Bundle args) {
        Bundle page = new Bundle(args);
        page.putString("title", title);
        navController.navigate(R.id.action_show_clips, page);
    }

    /**
     * A tapped link in text: a #hashtag or an @mention opens its screen, anything else is opened as a
     * URL (see openLink).
     */
    public void handleLink(String text, Uri uri, boolean chooser) {
        // A bare "#" or "@" goes to openLink like any other text.
        if (text != null && text.length() > 1 && (text.startsWith("#") || text.startsWith("@"))) {
            Bundle args = new Bundle();
            if (text.startsWith("#")) {
                // The tag drops its "#": "#dance" -> hashtags [dance], under the title "#dance".
                args.putStringArrayList("hashtags", new ArrayList<>(List.of(text.substring(1))));
                openClips(text, args);
            } else {
                // The username drops its "@".
                args.putString("username", text.substring(1));
                navController.navigate(R.id.action_show_profile, args);
            }
        } else {
            openLink(text, uri, chooser);
        }
    }

    /**
     * With UNICODE_CHARACTER_CLASS, \w matches letters of any script; a URL runs up to the next
     * whitespace, trailing punctuation included.
     */
    private static final Pattern LINK = Pattern.compile("[#@]\\w+|https?://\\S+", Pattern.UNICODE_CHARACTER_CLASS);
    /** Links open on a tap; a long press belongs to the view, and the lift that ends it opens no link. */
    private static final LinkMovementMethod LINKS = new LinkMovementMethod() {
        @Override
        public boolean onTouchEvent(TextView view, Spannable text, MotionEvent event) {
            return event.getEventTime() - event.getDownTime() < ViewConfiguration.getLongPressTimeout()
                    && super.onTouchEvent(view, text, event);
        }
    };

    /** Shows text with each #tag, @mention and link tappable (handleLink); plain text stays plain. */
    public void setLinkedText(TextView view, CharSequence text) {
        // Null text shows as empty.
        SpannableString linked = new SpannableString(text == null ? "" : text);
        Matcher m = LINK.matcher(linked);
        boolean found = false;
        while (m.find()) {
            found = true;
            // Exclusive spans, so text typed at their edges isn't linked; each span keeps the
            // matched text with its # or @.
            linked.setSpan(new ClickableLinkSpan(this, m.group()), m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // Only a text with links takes taps, so a plain one leaves them to its row.
        view.setMovementMethod(found ? LINKS : null);
        view.setText(linked);
    }

    /** Opens uri, or else url (a bare host gets http://), in another app; chooser always asks which. */
    public void openLink(String url, Uri uri, boolean chooser) {
        if (uri == null && url != null)
            uri = Uri.parse(url.contains("://") ? url : "http://" + url);
        if (uri == null)
            return;
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(chooser ? Intent.createChooser(intent, null) : intent);
        } catch (ActivityNotFoundException e) {
            // With no app to open it, the address shows in a toast.
            Toast.makeText(this, uri.toString(), Toast.LENGTH_SHORT).show();
        }
    }

    /** Adds delta to the item's count in the cart, never below 0, and returns the new count. */
    public static int changeItemCount(MainActivity activity, Item item, int delta) {
        // Clamped at 0: count 1 with delta -3 gives 0, and the entry stays in the cart at 0.
        int count = Math.max(0, activity.viewModel.cart.getOrDefault(item.id, 0) + delta);
        activity.viewModel.cart.put(item.id, count);
        return count;
    }

    /** The gift shop's rows (ItemsFragment in the gift sheet): name and price, - count +. */
    public static class ItemAdapter extends PagedListAdapter<Item, ItemViewHolder> {
        public final MainActivity mainActivity;

        public ItemAdapter(MainActivity mainActivity) {
            super(new DiffCallback<>(ItemIdExtractor.INSTANCE));
            this.mainActivity = mainActivity;
        }

        @Override
        public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ItemViewHolder(LayoutInflater.from(mainActivity).inflate(R.layout.item_shop, parent, false));
        }

        @Override
        public void onBindViewHolder(ItemViewHolder holder, int position) {
            Item item = getItem(position);
            holder.nameText.setText(mainActivity.getString(R.string.item_price, item.name, item.price));
            // The count comes from the cart, so it survives rebinding and paging.
            holder.countText.setText("" + mainActivity.viewModel.cart.getOrDefault(item.id, 0));
            holder.minus.setOnClickListener(new ItemCountClickListener(this, item, holder));
            // Plus is handled inline; minus goes through ItemCountClickListener.
            holder.plus.setOnClickListener(v -> holder.countText.setText("" + changeItemCount(mainActivity, item, 1)));
        }
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameText;
        public final TextView countText;
        public final View minus;
        public final View plus;

        public ItemViewHolder(View view) {
            super(view);
            nameText = view.findViewById(R.id.name);
            countText = view.findViewById(R.id.count);
            minus = view.findViewById(R.id.minus);
            plus = view.findViewById(R.id.plus);
        }
    }

    /** Pages of the promotions sheet: each hosts a PromotionFragment. */
    static final class PromotionAdapter extends RecyclerView.Adapter<PromotionAdapter.PageHolder> {
        final MainActivity activity;
        final List<Promotion> promotions;

        PromotionAdapter(MainActivity activity, List<Promotion> promotions) {
            this.activity = activity;
            this.promotions = promotions;
        }

        static final class PageHolder extends RecyclerView.ViewHolder {
            Fragment fragment;

            PageHolder(FrameLayout page) {
                super(page);
            }
        }

        @Override
        public PageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            FrameLayout page = new FrameLayout(parent.getContext());
            page.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return new PageHolder(page);
        }

        @Override
        public void onBindViewHolder(PageHolder holder, int position) {
            // A rebound page drops its old fragment first, so a page never hosts two.
            if (holder.fragment != null)
                activity.removeFragment(holder.fragment);
            Bundle args = new Bundle();
            args.putParcelable("promotion", promotions.get(position));
            holder.fragment = new PromotionFragment();
            holder.fragment.setArguments(args);
            activity.addFragment((ViewGroup) holder.itemView, holder.fragment);
        }

        @Override
        public int getItemCount() {
            return promotions.size();
        }
    }

    /** The promotions from the server; failures show none. */
    static final class PromotionsCallback implements Callback<Wrappers.Collection<Promotion>> {
        final MainActivity activity;

        PromotionsCallback(MainActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onResponse(Call<Wrappers.Collection<Promotion>> call, Response<Wrappers.Collection<Promotion>> response) {
            // A late answer after the activity starts finishing, or a null body, shows nothing.
            if (response.isSuccessful() && response.body() != null && !activity.isFinishing())
                activity.showPromotions(response.body().data);
        }

        @Override
        public void onFailure(Call<Wrappers.Collection<Promotion>> call, Throwable t) {
        }
    }
}
