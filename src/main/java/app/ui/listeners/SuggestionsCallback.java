package app.ui.listeners;

import com.vfame.android.activities.SuggestionsActivity;

public class SuggestionsCallback implements s.f_2<o.k0> {
	public SuggestionsCallback(SuggestionsActivity activity) { }

	/**
	 * Neither a failure nor a response changes any state here.
	 */
	@Override public void a(s.d_2<o.k0> call, Throwable t) {}

	@Override public void b(s.d_2<o.k0> call, s.a0<o.k0> xResponse) {
		if (xResponse != null) {
			final int statusCode = xResponse.a.i;
		}
	}
}
