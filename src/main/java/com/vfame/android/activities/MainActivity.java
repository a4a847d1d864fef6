package com.vfame.android.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavController;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.vfame.android.MainApplication;
import com.vfame.android.R;
import com.vfame.android.data.models.Promotion;
import com.vfame.android.data.models.User;
import com.vfame.android.data.models.Wrappers;

import java.util.ArrayList;
import java.util.List;

import app.client.core.ads.AdManager;
import app.paging.sources.api.ContentService;
import app.ui.handlers.PromotionFragment;
import app.ui.listeners.AppUpdateSuccessListener;
import app.ui.listeners.BannerAdListener;
import app.ui.listeners.InstallStateListener;
import app.ui.listeners.MainSheetCloseListener;
import app.ui.listeners.NavDestinationListener;
import app.ui.listeners.ResetFlagRunnable;
import app.ui.listeners.SingletonListenerHolder;
import lib.common.Storage;

/**
 * The single-activity host: the destinations of the bottom bar, the banner slot, the promotions
 * sheet, links, back handling and the in-app update.
 */
public class MainActivity extends AppCompatActivity {
    public final Handler handler = new Handler(Looper.getMainLooper());
    /** Not final: a test stands in a manager that reports an update. */
    public AppUpdateManager appUpdateManager;
    public MainViewModel viewModel;
    public boolean backPressedOnce;
    private NavController navController;
    private BottomSheetBehavior sheetBehavior;
    private final InstallStateListener installStateListener = new InstallStateListener(this);

    /** The activity's state that outlives a configuration change: the signed-in user. */
    public static class MainViewModel extends d.r.d0 {
        public final d.r.t<User> user = new d.r.t<>();

        public boolean isLoggedIn() {
            return user.getValue() != null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        viewModel = new ViewModelProvider(this).get(MainViewModel.class);
        User user = (User) getIntent().getSerializableExtra(SplashActivity.EXTRA_USER);
        if (user != null && viewModel.user.getValue() == null) {
            viewModel.user.l(user);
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
        home.setOnClickListener(v -> {
            while (navController.getCurrentDestination().c != R.id.fragment_player_tabs && navController.popBackStack()) {
            }
        });
        discover.setOnClickListener(v -> showTab(R.id.fragment_discover, R.id.action_show_discover));
        // Notifications and the own profile need a signed-in user.
        notifications.setOnClickListener(v -> {
            if (viewModel.isLoggedIn())
                showTab(R.id.fragment_notifications, R.id.action_show_notifications);
        });
        profile.setOnClickListener(v -> {
            if (viewModel.isLoggedIn())
                showTab(R.id.fragment_profile, R.id.action_show_profile_self);
        });

        sheetBehavior = BottomSheetBehavior.from(findViewById(R.id.main_sheet));
        findViewById(R.id.close).setOnClickListener(new MainSheetCloseListener(this, sheetBehavior));
        AdManager.loadBanner(this, new BannerAdListener(this));
        if (getResources().getBoolean(R.bool.in_app_updates_enabled)) {
            appUpdateManager = new AppUpdateManager(this);
            appUpdateManager.registerListener(installStateListener);
            // A new update starts the immediate flow; one already started resumes in onResume.
            appUpdateManager.getAppUpdateInfo().addOnSuccessListener(info -> {
                if (info.o() == 2)
                    startUpdate(info);
            });
        }
        if (savedInstanceState == null) {
            AdManager.maybeShowInterstitial(this, (int) Storage.getLong("launch_count", 0));
            if (getResources().getBoolean(R.bool.promotions_enabled))
                MainApplication.retrofit.create(ContentService.class).getPromotions().E(new PromotionsCallback(this));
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
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void startUpdate(f.p.b.f.a.a.a info) {
        try {
            appUpdateManager.e(info, 1, this, 60613);
        } catch (Exception ignored) {
            // The update is offered again on the next start.
        }
    }

    public NavController getNavController() {
        return navController;
    }

    /** A bottom-bar tab: nothing when it is already shown. */
    private void showTab(int destinationId, int actionId) {
        if (navController.getCurrentDestination().c != destinationId)
            navController.navigate(new ActionOnlyNavDirections(actionId));
    }

    /** The signed-in user left the notifications screen: they count as seen. */
    public void onNotificationsLeft() {
        MainApplication.retrofit.create(ContentService.class).markNotificationsSeen().E(new IgnoreCallback<>());
    }

    @Override
    public void onBackPressed() {
        navigateBack();
    }

    /** Back: an open sheet closes, else the previous destination shows; at the start, back twice leaves. */
    public void navigateBack() {
        if (sheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            sheetBehavior.K(BottomSheetBehavior.STATE_COLLAPSED);
            onSheetClosed(null);
        } else if (!navController.popBackStack()) {
            if (backPressedOnce) {
                finish();
                return;
            }
            backPressedOnce = true;
            Toast.makeText(this, R.string.message_press_back_again, Toast.LENGTH_SHORT).show();
            handler.postDelayed(new ResetFlagRunnable(this), getResources().getInteger(R.integer.back_exit_delay));
        }
    }

    /** The main sheet was closed: its pages go, then next (if any) runs. */
    public void onSheetClosed(Runnable next) {
        ViewPager2 pager = findViewById(R.id.pager);
        pager.setAdapter(null);
        for (Fragment fragment : new ArrayList<>(fragments))
            if (fragment instanceof PromotionFragment)
                removeFragment(fragment);
        if (next != null)
            next.run();
    }

    /** Shows the promotions the user has not seen yet (ids above promotions_seen_until), once. */
    void showPromotions(List<Promotion> promotions) {
        long seenUntil = Storage.getLong("promotions_seen_until", 0);
        List<Promotion> unseen = new ArrayList<>();
        for (Promotion promotion : promotions)
            if (promotion.id > seenUntil)
                unseen.add(promotion);
        if (unseen.isEmpty())
            return;
        for (Promotion promotion : unseen)
            seenUntil = Math.max(seenUntil, promotion.id);
        Storage.putLong("promotions_seen_until", seenUntil);
        ViewPager2 pager = findViewById(R.id.pager);
        pager.setAdapter(new PromotionAdapter(this, unseen));
        sheetBehavior.K(BottomSheetBehavior.STATE_EXPANDED);
    }

    /**
     * A tapped link in text: a #hashtag or an @mention opens its screen, anything else is opened as a
     * URL (see openLink).
     */
    public void handleLink(String text, Uri uri, boolean chooser) {
        if (text != null && text.length() > 1 && (text.startsWith("#") || text.startsWith("@"))) {
            Bundle args = new Bundle();
            boolean hashtag = text.startsWith("#");
            args.putString(hashtag ? "hashtag" : "username", text.substring(1));
            navController.navigate(hashtag ? R.id.action_show_discover : R.id.action_show_profile, args);
        } else {
            openLink(text, uri, chooser);
        }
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
            Toast.makeText(this, uri.toString(), Toast.LENGTH_SHORT).show();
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
    static final class PromotionsCallback implements s.f_2<Wrappers.Collection<Promotion>> {
        final MainActivity activity;

        PromotionsCallback(MainActivity activity) {
            this.activity = activity;
        }

        @Override
        public void b(s.d_2<Wrappers.Collection<Promotion>> call, s.a0<Wrappers.Collection<Promotion>> response) {
            if (response.a() && response.b != null && !activity.isFinishing())
                activity.showPromotions(response.b.data);
        }

        @Override
        public void a(s.d_2<Wrappers.Collection<Promotion>> call, Throwable t) {
        }
    }

    /** For calls whose answer changes nothing on screen. */
    static final class IgnoreCallback<T> implements s.f_2<T> {
        @Override
        public void b(s.d_2<T> call, s.a0<T> response) {
        }

        @Override
        public void a(s.d_2<T> call, Throwable t) {
        }
    }
}
