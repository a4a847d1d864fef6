// Stand-in for androidx FragmentStateAdapter: each page is a container for createFragment(position);
// the current page's fragment is resumed, the others are held at started.
package androidx.viewpager2.adapter;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.*;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import java.util.*;

public abstract class FragmentStateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final FragmentActivity activity;
    private final Map<RecyclerView.ViewHolder, Fragment> fragments = new HashMap<>();

    public FragmentStateAdapter(FragmentActivity activity) {
        this.activity = activity;
    }

    public FragmentStateAdapter(Fragment fragment) {
        this(fragment.requireActivity());
    }

    public abstract Fragment createFragment(int position);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FrameLayout container = new FrameLayout(parent.getContext());
        container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new RecyclerView.ViewHolder(container) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onViewRecycled(holder);
        // Each bind calls createFragment anew, while the library first reuses a fragment it
        // already holds for that item id.
        Fragment fragment = createFragment(position);
        fragments.put(holder, fragment);
        activity.setMaxLifecycle(fragment, Lifecycle.State.STARTED);
        activity.addFragment((FrameLayout) holder.itemView, fragment);
    }

    public void onPageShown(RecyclerView.ViewHolder current) {
        for (Map.Entry<RecyclerView.ViewHolder, Fragment> page : new ArrayList<>(fragments.entrySet()))
            if (page.getKey() != current)
                activity.setMaxLifecycle(page.getValue(), Lifecycle.State.STARTED);
        if (fragments.containsKey(current))
            activity.setMaxLifecycle(fragments.get(current), Lifecycle.State.RESUMED);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        Fragment fragment = fragments.remove(holder);
        if (fragment != null)
            activity.removeFragment(fragment);
    }
}
