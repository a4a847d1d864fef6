package app.ui.listeners;

import android.text.Editable;

import com.vfame.android.activities.SongPickerActivity;

import h.b.a.e.b;

public final class SongSearchTextWatcher implements b {
	public final SongPickerActivity activity;

	public SongSearchTextWatcher(SongPickerActivity activity) {
		this.activity = activity;
	}

	@Override public void a(Object v) {
		final Editable editable = ((f.t.a.c.a) v).b;
		// The whole query goes to viewModel.query on every change, or null for null text.
		activity.viewModel.query.postValue((editable != null) ? editable.toString() : null);
	}
}
