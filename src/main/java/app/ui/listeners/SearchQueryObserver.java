/*
 * Applies a new search query to the song picker's paged source. It stores the query on the factory
 * and then invalidates the current source.
 */
package app.ui.listeners;

import app.paging.sources.ClipsTagQuery;

import com.vfame.android.activities.SongPickerActivity;
import androidx.lifecycle.Observer;
import androidx.paging.DataSource;

public final class SearchQueryObserver implements Observer {
	public final SongPickerActivity activity;

	public SearchQueryObserver(SongPickerActivity activity) {
		this.activity = activity;
	}

	@Override public void onChanged(Object o) {
		final String query = (String) o;
		final ClipsTagQuery.Factory holder = activity.viewModel.sourceFactory;
		// The query is set before invalidating, so the source the factory builds next already
		// reads the new value.
		holder.query = query;
		// Notify the current data source, if there is one.
		final DataSource dataSrc = (ClipsTagQuery) holder.sourceLiveData.getValue();
		// If no source exists yet, only the query is stored, and the first source created will use
		// it.
		if (dataSrc != null)
			dataSrc.invalidate();
	}
}
