/*
 * Copies the upload screen's text into the draft's description each time the text changes.
 */
package app.ui.listeners;

import android.text.Editable;

import com.vfame.android.activities.UploadActivity;

import io.reactivex.rxjava3.functions.Consumer;
import com.jakewharton.rxbinding4.widget.TextViewAfterTextChangeEvent;

public final class TitleTextWatcher implements Consumer {
	public final UploadActivity activity;

	public TitleTextWatcher(UploadActivity activity) {
		this.activity = activity;
	}

	@Override public void accept(Object v) {
		final Editable editable = ((TextViewAfterTextChangeEvent) v).getEditable();

		// A null text leaves the description null, not converted to text.
		activity.draft.description = (editable != null) ? editable.toString() : null;
	}
}
