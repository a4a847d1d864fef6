/*
 * Shows one sticker section as a four-column paged grid, with a progress bar over it. The section
 * id comes from the required "section" argument and is the only entry in the list given to the
 * StickerPagingSource factory. The paged list is built with DiscoverFragment.CONFIG and reaches
 * the Holder adapter through a ForwardingObserver. The load state of the factory's current source
 * shows or hides the bar, and a tapped sticker goes to a StickerSelectClickListener.
 */
package app.ui.handlers;

import android.os.Bundle;
import android.view.*;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.vfame.android.data.models.Sticker;
import com.vfame.android.fragments.DiscoverFragment;

import java.util.List;

import app.core.data.state.LoadState;
import app.main.ui.paging.DiffCallback;
import app.paging.sources.StickerPagingSource;
import androidx.lifecycle.Transformations;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedListAdapter;

/** A sticker picker page: the stickers of section id argument "section". */
public class StickerPickerFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // requireArguments throws if the fragment has no arguments; a missing "section" key reads
        // as 0.
        StickerPagingSource.StickerSourceFactory factory = new StickerPagingSource.StickerSourceFactory(
                List.of(requireArguments().getInt("section")), null);
        FrameLayout page = new FrameLayout(requireContext());
        RecyclerView grid = new RecyclerView(requireContext());
        grid.setLayoutManager(new GridLayoutManager(requireContext(), 4));
        Holder adapter = new Holder();
        grid.setAdapter(adapter);
        ProgressBar loading = new ProgressBar(requireContext());
        page.addView(grid);
        // The bar is added after the grid, so it draws above it in the FrameLayout.
        page.addView(loading);
        new LivePagedListBuilder<>(factory, DiscoverFragment.CONFIG).build().observe(this, new ForwardingObserver(adapter));
        // Both observers use the fragment itself as lifecycle owner, so they stop only when the
        // fragment is destroyed. The bar is visible only while the state is LOADING.
        Transformations.switchMap(factory.source, HeaderMapper.INSTANCE).observe(this,
                state -> loading.setVisibility(state == LoadState.LOADING ? View.VISIBLE : View.GONE));
        return page;
    }

    public class Holder extends PagedListAdapter<Sticker, RecyclerView.ViewHolder> {
        public final Fragment fragment = StickerPickerFragment.this;

        Holder() {
            // DiffCallback is given StickerIdMapper.INSTANCE and uses it when comparing stickers
            // between successive lists.
            super(new DiffCallback<>(StickerIdMapper.INSTANCE));
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            SimpleDraweeView image = new SimpleDraweeView(parent.getContext());
            // Every cell is a fixed 160 by 160 pixels.
            image.setLayoutParams(new ViewGroup.LayoutParams(160, 160));
            return new RecyclerView.ViewHolder(image) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Sticker sticker = getItem(position);
            ((SimpleDraweeView) holder.itemView).setImageURI(sticker.image);
            holder.itemView.setOnClickListener(new StickerSelectClickListener(this, sticker));
        }
    }
}
