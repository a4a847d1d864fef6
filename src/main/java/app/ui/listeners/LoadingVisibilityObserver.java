/*
 * Sets the input layout's visibility from an observed Boolean together with the view model's
 * loading value.
 */
package app.ui.listeners;

import android.view.View;

import com.google.android.material.textfield.TextInputLayout;
import androidx.lifecycle.Observer;

public final class LoadingVisibilityObserver implements Observer {
	public final LoginBinding binding;
	public final TextInputLayout layout;

	public LoadingVisibilityObserver(LoginBinding binding, TextInputLayout layout) {
		this.binding = binding;
		this.layout = layout;
	}

	@Override public void onChanged(Object o) {
		final Boolean v = (Boolean) o;
		// The layout is VISIBLE only when loading is true and the observed value is false. Any
		// other pair gives GONE. Both values are unboxed, so neither may be null.
		if (binding.viewModel.loading.getValue().booleanValue() && !v.booleanValue()) {
			layout.setVisibility(View.VISIBLE);
		} else {
			layout.setVisibility(View.GONE);
		}
	}
}
