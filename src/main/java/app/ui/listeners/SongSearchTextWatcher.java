/*
 * Passes each after-text-change event from the song search box into the view model's query
 * LiveData.
 */
package app.ui.listeners;

import android.text.Editable;

import com.vfame.android.activities.SongPickerActivity;

import io.reactivex.rxjava3.functions.Consumer;
import com.jakewharton.rxbinding4.widget.TextViewAfterTextChangeEvent;

public final class SongSearchTextWatcher implements Consumer {
	public final SongPickerActivity activity;

	public SongSearchTextWatcher(SongPickerActivity activity) {
		this.activity = activity;
	}

	@Override public void accept(Object v) {
		final Editable editable = ((TextViewAfterTextChangeEvent) v).getEditable();
		// postValue can be called from any thread. A null Editable posts null instead of an empty
		// string.
		activity.viewModel.query.postValue((editable != null) ? editable.toString() : null);
	}
}
