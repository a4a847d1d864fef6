/*
 * Shows the account's coin balance, the coin pack buttons and a paged list of redemption requests.
 * The view model's PagingKey.Factory creates RedemptionDataSource instances, and its
 * sourceLiveData feeds both the PagedList and, through ValueMapper, the loading state. The balance
 * is fetched once each time the view is created. A pack button launches the billing flow with that
 * button's tag, and onPurchasesUpdated hands each reported purchase to PurchaseStartRunnable on
 * the UI thread. A GiftRedeemedEvent from EventBus invalidates the current redemption source, so
 * the list reloads.
 */
package com.vfame.android.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.vfame.android.MainApplication;
import com.vfame.android.R;
import com.vfame.android.activities.MainActivity;
import com.vfame.android.data.models.Balance;
import com.vfame.android.data.models.Redemption;
import com.vfame.android.data.models.Wrappers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

import app.core.data.state.LoadState;
import app.events.GiftRedeemedEvent;
import app.main.ui.paging.DiffCallback;
import app.paging.sources.PagingKey;
import app.paging.sources.RedemptionDataSource;
import app.paging.sources.api.ContentService;
import app.ui.handlers.PurchaseStartRunnable;
import app.ui.handlers.RedemptionIdMapper;
import app.ui.handlers.ValueMapper;
import app.ui.handlers.WalletBackClickListener;
import app.ui.handlers.WalletObserver;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import androidx.lifecycle.Transformations;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedListAdapter;
import androidx.navigation.ActionOnlyNavDirections;

/** My coins, the coin packs to buy through Play, my gifts, and my redemption requests. */
public class WalletFragment extends Fragment implements PurchasesUpdatedListener {
    /**
     * Created in onCreate and ended in onDestroy, so it lives with the fragment rather than with
     * its view.
     */
    public f.b.a.a.b billingClient;
    public WalletViewModel viewModel;

    public static class WalletViewModel extends ViewModel {
        public final PagingKey.Factory<Redemption> sourceFactory = new PagingKey.Factory<>(RedemptionDataSource::new);
        /**
         * Follows whichever source the factory made last, so after an invalidate the state comes
         * from the new source.
         */
        public final LiveData<LoadState> loadState = Transformations.switchMap(sourceFactory.sourceLiveData, ValueMapper.INSTANCE);
        /**
         * Page size 15, prefetch distance 15, placeholders off, initial load size 15, and no cap
         * on the items kept.
         */
        public final LiveData<PagedList<Redemption>> redemptions = new LivePagedListBuilder<>(sourceFactory, new PagedList.Config(15, 15, false, 15, Integer.MAX_VALUE)).build();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(WalletViewModel.class);
        billingClient = new f.b.a.a.b(requireContext(), this);
        // The connection callback is empty, so nothing here waits for the connection to finish.
        billingClient.startConnection(() -> { });
        // Registered while on the back stack too, so a redemption made on the gifts screen shows here.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        // Pairs with the register call in onCreate; EventBus keeps a registered subscriber until
        // it is unregistered.
        EventBus.getDefault().unregister(this);
        billingClient.endConnection();
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_wallet, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        view.findViewById(R.id.back).setOnClickListener(new WalletBackClickListener(this));
        view.findViewById(R.id.gifts).setOnClickListener(v ->
                ((MainActivity) requireActivity()).getNavController().navigate(new ActionOnlyNavDirections(R.id.action_show_gifts)));
        // Each pack button's tag is its Play product id.
        ViewGroup packs = view.findViewById(R.id.packs);
        // Each pack child needs a String tag, because the cast on tap throws for any other type.
        for (int i = 0; i < packs.getChildCount(); i++)
            packs.getChildAt(i).setOnClickListener(v -> billingClient.launchBillingFlow(requireActivity(), (String) v.getTag()));

        WalletOwner adapter = new WalletOwner();
        ((RecyclerView) view.findViewById(R.id.redemptions)).setAdapter(adapter);
        viewModel.redemptions.observe(getViewLifecycleOwner(), new WalletObserver(adapter));
        View loading = view.findViewById(R.id.loading);
        viewModel.loadState.observe(getViewLifecycleOwner(),
                state -> loading.setVisibility(state == LoadState.LOADING ? View.VISIBLE : View.GONE));

        TextView balance = view.findViewById(R.id.balance);
        // The request is issued again on every view creation. A failure is ignored and leaves the
        // layout's text in place.
        MainApplication.retrofit.create(ContentService.class).getBalance().enqueue(new Callback<Wrappers.Single<Balance>>() {
            @Override
            public void onResponse(Call<Wrappers.Single<Balance>> call, Response<Wrappers.Single<Balance>> response) {
                // The reply can arrive after the fragment has detached, when getResources() would
                // throw, so it is dropped then.
                if (response.isSuccessful() && isAdded())
                    balance.setText(getResources().getQuantityString(R.plurals.wallet_balance,
                            response.body().data.balance, response.body().data.balance));
            }

            @Override
            public void onFailure(Call<Wrappers.Single<Balance>> call, Throwable t) {
            }
        });
    }

    /** A finished Play purchase goes to the server for verification. */
    @Override
    public void onPurchasesUpdated(f.b.a.a.e_2 result, List<Purchase> purchases) {
        // A null list, or a fragment no longer added, means nothing is done. runOnUiThread runs at
        // once when already on the UI thread, and otherwise posts the work to it.
        if (purchases != null && isAdded())
            for (Purchase purchase : purchases)
                requireActivity().runOnUiThread(new PurchaseStartRunnable(this, purchase));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGiftRedeemedEvent(GiftRedeemedEvent event) {
        // Null when the list has never been built, so there is nothing to reload. Otherwise
        // invalidating makes the factory create a new RedemptionDataSource, which the PagedList
        // and loadState then follow.
        PagingKey<Redemption> source = viewModel.sourceFactory.sourceLiveData.getValue();
        if (source != null)
            source.invalidate();
    }

    /** My redemption requests: item, count, coins and state. */
    public class WalletOwner extends PagedListAdapter<Redemption, RecyclerView.ViewHolder> {
        public WalletOwner() {
            super(new DiffCallback<>(RedemptionIdMapper.INSTANCE));
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The simple_list_item_1 root is a TextView, which the cast in onBindViewHolder relies
            // on.
            return new RecyclerView.ViewHolder(LayoutInflater.from(requireContext())
                    .inflate(android.R.layout.simple_list_item_1, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Redemption r = getItem(position);
            ((TextView) holder.itemView).setText(getString(R.string.redemption_row, r.item.name, r.quantity, r.amount, r.status));
        }
    }
}
