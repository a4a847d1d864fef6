/*
 * Copies the upload title field's text into the draft's description after each change event from
 * RxBinding.
 */
package app.ui.listeners;

import android.text.Editable;

import com.vfame.android.activities.UploadActivity;

import io.reactivex.rxjava3.functions.Consumer;
import com.jakewharton.rxbinding4.widget.TextViewAfterTextChangeEvent;

public final class UploadTitleListener implements Consumer
{
	public final UploadActivity activity;

	public UploadTitleListener(UploadActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void accept(final Object o)
	{
		// Only after-text-change events are handled; any other object throws ClassCastException.
		final TextViewAfterTextChangeEvent event = (TextViewAfterTextChangeEvent) o;
		final Editable text = event.getEditable();
		// A null Editable stores a null description rather than text.
		activity.draft.description = text != null ? text.toString() : null;
	}
}
