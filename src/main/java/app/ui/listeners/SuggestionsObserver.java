/*
 * Passes each new paged list of suggestions to the screen's adapter through submitList.
 */
package app.ui.listeners;

import androidx.lifecycle.Observer;

import com.vfame.android.activities.SuggestionsActivity;
import androidx.paging.PagedList;

public final class SuggestionsObserver implements Observer<PagedList>
{
	public final SuggestionsActivity.SuggestionsAdapter adapter;

	public SuggestionsObserver(SuggestionsActivity.SuggestionsAdapter recyclerAdapter)
	{
		this.adapter = recyclerAdapter;
	}

	@Override
	public void onChanged(final PagedList value)
	{
		final SuggestionsActivity.SuggestionsAdapter recyclerAdapter = this.adapter;
		// A null value is passed on as is; the adapter decides how to treat it.
		recyclerAdapter.submitList(value);
	}
}
