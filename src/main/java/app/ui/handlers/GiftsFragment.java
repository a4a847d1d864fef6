/*
 * Shows the received gifts as a paged list with pull-to-refresh. The view model builds one
 * GiftDataSource.Factory and derives both the paged list and a LoadState stream from it. The view
 * observes both streams. A GiftRedeemedEvent from the EventBus invalidates the current data source
 * so that the list reloads. The fragment is registered on the bus only between onStart and onStop,
 * so redemptions made while it is stopped do not trigger a reload here.
 */
package app.ui.handlers;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.paging.DataSource;
import androidx.paging.PagedList;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.main.ui.paging.DiffCallback;
import app.core.data.state.LoadState;
import app.events.GiftRedeemedEvent;
import app.paging.sources.GiftDataSource;
import com.facebook.drawee.view.SimpleDraweeView;
import com.vfame.android.R;
import com.vfame.android.data.models.Gift;


import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import androidx.lifecycle.Transformations;
import androidx.paging.LivePagedListBuilder;

public class GiftsFragment extends Fragment {

    /**
     * Holds the row views of item_gift_received. They are looked up once per holder, so binding
     * does not repeat findViewById.
     */
    public static class GiftViewHolder extends RecyclerView.ViewHolder {
        public GiftViewHolder(@NonNull View view) {
            super(view);
            avatarImage = view.findViewById(R.id.image);
            nameText = view.findViewById(R.id.name);
            countText = view.findViewById(R.id.count);
            valueText = view.findViewById(R.id.value);
            redeemButton = view.findViewById(R.id.redeem);
        }

        public SimpleDraweeView avatarImage;
        public TextView nameText;
        public TextView countText;
        public TextView valueText;
        public Button redeemButton;
    }

    /**
     * Because it lives in the ViewModel scope, the factory and paged list survive the fragment
     * view being recreated.
     */
    public static class GiftsViewModel extends ViewModel {

        public final LiveData<PagedList<Gift>> giftsData;
        public final LiveData<LoadState> balanceData;
        public final GiftDataSource.Factory purchaseRepository;

        public GiftsViewModel() {
            // Page size 15, prefetch distance 15, placeholders enabled, an initial load of 45
            // (three pages), and no cap on the number of items kept.
            PagedList.Config pagingConfig = new PagedList.Config(15, 15, true, 15 * 3, Integer.MAX_VALUE);
            purchaseRepository = new GiftDataSource.Factory();
            // switchMap follows the factory's current data source, mapped through ItemFieldMapper.
            // After an invalidate, the load state comes from the new source rather than the old
            // one.
            balanceData = Transformations.switchMap(purchaseRepository.dataSourceLiveData, ItemFieldMapper.INSTANCE);
            // The builder asks the factory for a new data source each time the current one is
            // invalidated, and then emits a fresh PagedList.
            giftsData = new LivePagedListBuilder<>(purchaseRepository, pagingConfig).build();
        }
    }

    public GiftsViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(GiftsViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_gifts, container, false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGiftRedeemedEvent(GiftRedeemedEvent event) {
        // The data source is null until the first list has been built, so it is checked before the
        // invalidate that forces a reload.
        DataSource dataSource = (GiftDataSource) viewModel.purchaseRepository.dataSourceLiveData.getValue();
        if (dataSource != null) {
            dataSource.invalidate();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Register and unregister must stay paired with onStart and onStop, because EventBus
        // throws if the same subscriber registers twice.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A new adapter is made for each view. Both observers use getViewLifecycleOwner, so they
        // stop when the view is destroyed even if the fragment lives on.
        GiftsAdapter adapter = new GiftsAdapter();
        RecyclerView giftsView = view.findViewById(R.id.gifts);
        giftsView.setAdapter(adapter);
        DividerItemDecoration separator =
                new DividerItemDecoration(requireContext(), RecyclerView.VERTICAL);
        giftsView.addItemDecoration(separator);
        viewModel.giftsData.observe(getViewLifecycleOwner(), new ListUpdateObserver(adapter));

        SwipeRefreshLayout swipeView = view.findViewById(R.id.swipe);
        swipeView.setOnRefreshListener(new GiftsRefreshListener(this));

        View emptyView = view.findViewById(R.id.empty);
        View loadingView = view.findViewById(R.id.loading);
        // RefreshVisibilityObserver receives the swipe, empty and loading views and is given every
        // LoadState from balanceData.
        viewModel.balanceData.observe(getViewLifecycleOwner(),
                new RefreshVisibilityObserver(this, swipeView, emptyView, loadingView));
    }

    /**
     * An inner class, so it can reach requireContext(); this$0 exposes the owning fragment to
     * listeners such as RedeemGiftClickListener.
     */
    public class GiftsAdapter extends PagedListAdapter<Gift, RecyclerView.ViewHolder> {
        public final GiftsFragment this$0 = GiftsFragment.this;

        public GiftsAdapter() {
            // Rows are matched by the key from GiftItemIdExtractor.
            super(new DiffCallback<>(GiftItemIdExtractor.INSTANCE));
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(requireContext()).inflate(
                    R.layout.item_gift_received, parent, false);
            return new GiftViewHolder(view);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            GiftViewHolder typedHolder = (GiftViewHolder) holder;
            Gift gift = getItem(position);
            typedHolder.avatarImage.setImageURI(gift.item.image);
            typedHolder.nameText.setText(gift.item.name);

            // The count reads "x" followed by the balance; for example, balance 3 shows "x3".
            StringBuilder counterBuilder = new StringBuilder();
            counterBuilder.append("x");
            counterBuilder.append(gift.balance);
            typedHolder.countText.setText(counterBuilder.toString());

            typedHolder.valueText.setText(gift.value);

            // A new listener is made on every bind, because holders are reused for different
            // gifts.
            typedHolder.redeemButton.setOnClickListener(new RedeemGiftClickListener(this, gift));
            // Redeem is enabled only once the balance reaches the item's minimum: balance 5 with
            // minimum 5 enables it, and balance 4 does not.
            typedHolder.redeemButton.setEnabled(gift.balance >= gift.item.minimum);
        }
    }
}
