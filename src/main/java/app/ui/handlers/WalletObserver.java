package app.ui.handlers;

import androidx.lifecycle.Observer;

import com.vfame.android.fragments.WalletFragment;
import androidx.paging.PagedList;
import androidx.paging.PagedListAdapter;

public final class WalletObserver implements Observer {

    public final WalletFragment.WalletOwner holder;

    public WalletObserver(WalletFragment.WalletOwner walletOwner) {
        this.holder = walletOwner;
    }

    @Override
    public final void onChanged(Object obj) {
        PagedListAdapter adapter = this.holder;
        // Any emitted value that is not a PagedList throws ClassCastException at this cast.
        adapter.submitList((PagedList) obj);
    }
}
