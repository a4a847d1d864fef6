/*
 * Turns the result of a sticker sections request into view model updates for
 * StickerPickerActivity: the list of sections and a load state.
 */
package app.ui.listeners;

import com.vfame.android.activities.StickerPickerActivity;
import com.vfame.android.data.models.StickerSection;
import com.vfame.android.data.models.Wrappers;

import app.core.data.state.LoadState;

import java.util.List;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import androidx.lifecycle.MutableLiveData;

public class StickerSectionsCallback implements Callback<Wrappers.Paginated<StickerSection>> {
	public final StickerPickerActivity activity;

	public StickerSectionsCallback(StickerPickerActivity activity) { this.activity = activity; }

	/**
	 * A network or conversion failure keeps the earlier sections and reports ERROR.
	 */
	@Override public void onFailure(Call<Wrappers.Paginated<StickerSection>> call, Throwable t) {
		activity.viewModel.loadState.postValue(LoadState.ERROR);
	}

	@Override public void onResponse(Call<Wrappers.Paginated<StickerSection>> call,
	 Response<Wrappers.Paginated<StickerSection>> xResponse) {
		if (xResponse != null) {
			final int statusCode = xResponse.code();
		}

		MutableLiveData<LoadState> state = activity.viewModel.loadState;
		MutableLiveData<LoadState> st;

		// isSuccessful() is true for HTTP codes 200 to 299. Only then is the body's data list
		// posted, followed by LOADED. Any other code, or a null response, posts ERROR and keeps
		// the earlier sections.
		if (xResponse != null && xResponse.isSuccessful()) {
			// The body is read without a null check, so a successful response has to carry a body.
			final List<StickerSection> sections = xResponse.body().data;
			activity.viewModel.sections.postValue(sections);
			st = state;
			st.postValue(LoadState.LOADED);
		} else {
			st = state;
			st.postValue(LoadState.ERROR);
		}
	}
}
