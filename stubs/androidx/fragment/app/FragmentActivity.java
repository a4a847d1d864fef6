// Stand-in for androidx.fragment.app.FragmentActivity: hosts fragments in container views and drives their lifecycle with its own.
package androidx.fragment.app;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FragmentActivity extends d.o.b.l_2 {
    /** Fragments added and not removed, in the order they were added. */
    public final List<Fragment> fragments = new ArrayList<>();
    // Request code -> fragment that started the request, so the result goes back to it.
    final Map<Integer, Fragment> resultFragments = new HashMap<>();

    public FragmentActivity() {
        getLifecycle().addObserver((source, event) -> {
            for (Fragment fragment : new ArrayList<>(fragments))
                fragment.sync();
            if (event == Lifecycle.Event.ON_DESTROY)
                fragments.clear();
        });
    }

    /** Adds fragment, its view going into the container view with this id (call after setContentView). */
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

    /** Takes the fragment down to destroyed and forgets it. */
    public void removeFragment(Fragment fragment) {
        fragment.removed = true;
        fragment.sync();
        fragments.remove(fragment);
        fragment.host = null;
    }

    /** Destroys the fragment's view but keeps the fragment (as a back stack entry does). */
    public void detachFragment(Fragment fragment) {
        fragment.detached = true;
        fragment.sync();
    }

    /** Gives a detached fragment a new view and brings it up with the activity. */
    public void attachFragment(Fragment fragment) {
        fragment.detached = false;
        fragment.sync();
    }

    /** The furthest a fragment may go now: see Fragment's state constants. */
    int maxFragmentState() {
        switch (getLifecycle().getCurrentState()) {
            case CREATED: return Fragment.VIEW_CREATED;
            case STARTED: return Fragment.STARTED;
            case RESUMED: return Fragment.RESUMED;
            default: return Fragment.INITIALIZING;
        }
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
