/*
 * Shows or hides the sticker picker's loading and empty views each time the load state changes.
 */
package app.ui.listeners;

import android.view.View;

import androidx.lifecycle.Observer;

import com.vfame.android.activities.StickerPickerActivity;
import com.vfame.android.data.models.StickerSection;

import app.core.data.state.LoadState;

import java.util.List;

public final class StickerLoadingObserver implements Observer<LoadState>
{
	public final StickerPickerActivity activity;
	public final View emptyView;
	public final View loadingView;

	public StickerLoadingObserver(StickerPickerActivity activity, View emptyView, View loadingView)
	{
		this.activity = activity;
		this.emptyView = emptyView;
		this.loadingView = loadingView;
	}

	@Override
	public void onChanged(final LoadState loadState)
	{
		// Read from the view model at the moment of the change, not passed in with the state.
		final List<StickerSection> value = activity.viewModel.sections.getValue();
		// While loading, the empty view is always hidden; afterwards it shows only when sections
		// are null or empty.
		if (loadState == LoadState.LOADING)
			emptyView.setVisibility(View.GONE);
		else
			emptyView.setVisibility(value != null && !value.isEmpty() ? View.GONE : View.VISIBLE);
		// The loading view is visible only during LOADING; every other state hides it.
		loadingView.setVisibility(loadState == LoadState.LOADING ? View.VISIBLE : View.GONE);
	}
}
