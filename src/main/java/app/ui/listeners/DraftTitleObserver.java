/*
 * Shows the input layout only when the observed string has text.
 */
package app.ui.listeners;

import android.text.TextUtils;
import android.view.View;

import com.google.android.material.textfield.TextInputLayout;
import androidx.lifecycle.Observer;

public final class DraftTitleObserver implements Observer {
	public final TextInputLayout layout;

	public DraftTitleObserver(TextInputLayout inputLayout) {
		this.layout = inputLayout;
	}

	/**
	 * TextUtils.isEmpty treats null and "" alike, so both give GONE. A value such as "a" gives
	 * VISIBLE.
	 */
	@Override public void onChanged(Object o) {
		final String v = (String) o;
		layout.setVisibility(
			( TextUtils.isEmpty(v) )
				? View.GONE
				: View.VISIBLE
		);
	}
}
