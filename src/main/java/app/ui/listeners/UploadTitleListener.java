package app.ui.listeners;

import android.text.Editable;

import com.vfame.android.activities.UploadActivity;

import h.b.a.e.b;

public final class UploadTitleListener implements b
{
	public final UploadActivity activity;

	public UploadTitleListener(UploadActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void a(final Object o)
	{
		// Any other event type fails this cast with ClassCastException.
		final f.t.a.c.a event = (f.t.a.c.a) o;
		final Editable text = event.b;
		// A null Editable stores a null description rather than text.
		activity.draft.description = text != null ? text.toString() : null;
	}
}
