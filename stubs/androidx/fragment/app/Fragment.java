// Stand-in for androidx Fragment: arguments, view and lifecycle, driven by FragmentActivity.
package androidx.fragment.app;

import android.content.*;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.*;

import androidx.lifecycle.*;

public class Fragment implements LifecycleOwner, ViewModelStoreOwner {
    static final int INITIALIZING = 0, CREATED = 1, VIEW_CREATED = 2, STARTED = 3, RESUMED = 4;

    private Bundle arguments;
    FragmentActivity host;
    ViewGroup container;
    boolean removed, detached;
    private int state = INITIALIZING;
    int maxState = RESUMED;
    private View view;
    private final Lifecycle lifecycle = new Lifecycle(this);
    private ViewOwner viewOwner;
    private ViewModelStore viewModelStore;

    public void setArguments(Bundle arguments) {
        this.arguments = arguments;
    }

    public final Bundle requireArguments() {
        if (arguments == null)
            throw new IllegalStateException("Fragment " + this + " does not have any arguments.");
        return arguments;
    }

    public final FragmentActivity requireActivity() {
        if (host == null)
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        return host;
    }

    public final Context requireContext() {
        return requireActivity();
    }

    public final Resources getResources() {
        return requireContext().getResources();
    }

    public final String getString(int resId) {
        return getResources().getString(resId);
    }

    public final String getString(int resId, Object... formatArgs) {
        return getResources().getString(resId, formatArgs);
    }

    public View getView() {
        return view;
    }

    public final boolean isAdded() {
        return host != null && !removed;
    }

    public void startActivity(Intent intent) {
        requireActivity().startActivity(intent);
    }

    public void startActivityForResult(Intent intent, int requestCode) {
        FragmentActivity activity = requireActivity();
        activity.resultFragments.put(requestCode, this);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    public LifecycleOwner getViewLifecycleOwner() {
        if (viewOwner == null)
            throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null");
        return viewOwner;
    }

    @Override
    public ViewModelStore getViewModelStore() {
        if (viewModelStore == null)
            viewModelStore = new ViewModelStore();
        return viewModelStore;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroyView() {
    }

    public void onDestroy() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    // Re-checked each step: callbacks may add or remove fragments.
    void sync() {
        int target;
        while (state != (target = targetState())) {
            if (state < target)
                up();
            else
                down();
        }
    }

    private int targetState() {
        if (host == null || removed)
            return INITIALIZING;
        int max = Math.min(host.maxFragmentState(), maxState);
        return detached ? Math.min(max, CREATED) : max;
    }

    private void up() {
        state++;
        switch (state) {
            case CREATED:
                // onCreate and onCreateView always receive a null Bundle here, while androidx
                // passes the saved state when a fragment is restored.
                onCreate(null);
                lifecycle.setCurrentState(Lifecycle.State.CREATED);
                break;
            case VIEW_CREATED:
                ViewOwner owner = viewOwner = new ViewOwner();
                // Uses LayoutInflater.from(host) directly, whereas androidx passes the inflater it
                // gets from onGetLayoutInflater.
                view = onCreateView(LayoutInflater.from(host), container, null);
                if (view != null) {
                    container.addView(view);
                    onViewCreated(view, null);
                }
                owner.lifecycle.setCurrentState(Lifecycle.State.CREATED);
                break;
            case STARTED:
                onStart();
                moveLifecycles(Lifecycle.State.STARTED);
                break;
            default:
                onResume();
                moveLifecycles(Lifecycle.State.RESUMED);
        }
    }

    private void down() {
        switch (state) {
            case RESUMED:
                moveLifecycles(Lifecycle.State.STARTED);
                onPause();
                break;
            case STARTED:
                moveLifecycles(Lifecycle.State.CREATED);
                onStop();
                break;
            case VIEW_CREATED:
                if (viewOwner != null)
                    viewOwner.lifecycle.setCurrentState(Lifecycle.State.DESTROYED);
                onDestroyView();
                if (view != null && view.getParent() instanceof ViewGroup)
                    ((ViewGroup) view.getParent()).removeView(view);
                view = null;
                viewOwner = null;
                break;
            default:
                lifecycle.setCurrentState(Lifecycle.State.DESTROYED);
                onDestroy();
                if (viewModelStore != null)
                    viewModelStore.clear();
        }
        state--;
    }

    // Up: fragment, then view; down: view first (a callback may already have taken it down).
    private void moveLifecycles(Lifecycle.State target) {
        ViewOwner owner = viewOwner;
        boolean up = target.compareTo(lifecycle.getCurrentState()) > 0;
        if (owner != null && !up)
            owner.lifecycle.setCurrentState(target);
        lifecycle.setCurrentState(target);
        if (owner != null && up)
            owner.lifecycle.setCurrentState(target);
    }

    private static final class ViewOwner implements LifecycleOwner {
        final Lifecycle lifecycle = new Lifecycle(this);

        @Override
        public Lifecycle getLifecycle() {
            return lifecycle;
        }
    }
}
