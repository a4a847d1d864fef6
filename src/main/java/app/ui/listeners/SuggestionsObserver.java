package app.ui.listeners;

import androidx.lifecycle.Observer;

import com.vfame.android.activities.SuggestionsActivity;

/**
 * Passes each emitted value unchanged to the adapter, with no filtering or copying.
 */
public final class SuggestionsObserver implements Observer<d.y.j_2>
{
	public final SuggestionsActivity.SuggestionsAdapter adapter;

	public SuggestionsObserver(SuggestionsActivity.SuggestionsAdapter recyclerAdapter)
	{
		this.adapter = recyclerAdapter;
	}

	@Override
	public void onChanged(final d.y.j_2 value)
	{
		final SuggestionsActivity.SuggestionsAdapter recyclerAdapter = this.adapter;
		recyclerAdapter.a_4.d(value);
	}
}
