// Stand-in for androidx FragmentActivity: hosts fragments in container views, driving their lifecycle.
package androidx.fragment.app;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;

import java.util.*;

public class FragmentActivity extends androidx.activity.ComponentActivity {
    public final List<Fragment> fragments = new ArrayList<>();
    final Map<Integer, Fragment> resultFragments = new HashMap<>();

    public FragmentActivity() {
        getLifecycle().addObserver((source, event) -> {
            for (Fragment fragment : new ArrayList<>(fragments))
                fragment.sync();
            if (event == Lifecycle.Event.ON_DESTROY)
                fragments.clear();
        });
    }

    public void addFragment(int containerId, Fragment fragment) {
        addFragment((ViewGroup) findViewById(containerId), fragment);
    }

    public void addFragment(ViewGroup container, Fragment fragment) {
        fragment.host = this;
        fragment.container = container;
        fragment.removed = false;
        fragment.detached = false;
        fragments.add(fragment);
        fragment.sync();
    }

    public void removeFragment(Fragment fragment) {
        fragment.removed = true;
        fragment.sync();
        fragments.remove(fragment);
        fragment.host = null;
    }

    public void detachFragment(Fragment fragment) {
        fragment.detached = true;
        fragment.sync();
    }

    public void attachFragment(Fragment fragment) {
        fragment.detached = false;
        fragment.sync();
    }

    /** Caps the fragment at started or resumed (a pager's pages). */
    public void setMaxLifecycle(Fragment fragment, Lifecycle.State state) {
        // Any state other than RESUMED caps the fragment at STARTED in this stub, unlike
        // androidx's FragmentTransaction.setMaxLifecycle, which also accepts CREATED and throws
        // for INITIALIZED or DESTROYED.
        fragment.maxState = state == Lifecycle.State.RESUMED ? Fragment.RESUMED : Fragment.STARTED;
        fragment.sync();
    }

    int maxFragmentState() {
        return switch (getLifecycle().getCurrentState()) {
            case CREATED -> Fragment.VIEW_CREATED;
            case STARTED -> Fragment.STARTED;
            case RESUMED -> Fragment.RESUMED;
            default -> Fragment.INITIALIZING;
        };
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Fragment fragment = resultFragments.remove(requestCode);
        if (fragment != null && fragment.host == this)
            fragment.onActivityResult(requestCode, resultCode, data);
        else
            super.onActivityResult(requestCode, resultCode, data);
    }
}
