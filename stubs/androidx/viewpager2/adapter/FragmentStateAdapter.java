// Stand-in for androidx FragmentStateAdapter: each page is a container holding the fragment createFragment(position) returns.
package androidx.viewpager2.adapter;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Map;

// Fragments are hosted by the activity; a page's fragment is removed when its page leaves the pager.
public abstract class FragmentStateAdapter extends RecyclerView.Adapter<FragmentStateAdapter.FragmentViewHolder> {
    private final FragmentActivity activity;
    private final Map<FragmentViewHolder, Fragment> fragments = new HashMap<>();

    public FragmentStateAdapter(FragmentActivity activity) {
        this.activity = activity;
    }

    public FragmentStateAdapter(Fragment fragment) {
        this(fragment.requireActivity());
    }

    public abstract Fragment createFragment(int position);

    public static class FragmentViewHolder extends RecyclerView.ViewHolder {
        public FragmentViewHolder(FrameLayout container) {
            super(container);
        }
    }

    @Override
    public FragmentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FrameLayout container = new FrameLayout(parent.getContext());
        container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new FragmentViewHolder(container);
    }

    @Override
    public void onBindViewHolder(FragmentViewHolder holder, int position) {
        onViewRecycled(holder);
        Fragment fragment = createFragment(position);
        fragments.put(holder, fragment);
        activity.addFragment((FrameLayout) holder.itemView, fragment);
    }

    @Override
    public void onViewRecycled(FragmentViewHolder holder) {
        Fragment fragment = fragments.remove(holder);
        if (fragment != null)
            activity.removeFragment(fragment);
    }
}
