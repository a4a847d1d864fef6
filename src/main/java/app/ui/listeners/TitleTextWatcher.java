package app.ui.listeners;

import android.text.Editable;

import com.vfame.android.activities.UploadActivity;

import h.b.a.e.b;

public final class TitleTextWatcher implements b {
	public final UploadActivity activity;

	public TitleTextWatcher(UploadActivity activity) {
		this.activity = activity;
	}

	@Override public void a(Object v) {
		final Editable editable = ((f.t.a.c.a) v).b;

		// A null text leaves the description null, not converted to text.
		activity.draft.description = (editable != null) ? editable.toString() : null;
	}
}
