/*
 * Observes the suggestions load state and sets the empty-text and progress views from it. It reads
 * the current suggestions list from the activity's view model to decide whether the list is empty.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.vfame.android.activities.SuggestionsActivity;

import app.core.data.state.LoadState;

import java.util.List;

public final class SuggestionsObserver2 implements Observer {
    public final SuggestionsActivity activity;
    public final TextView emptyText;
    public final View progressView;

    public SuggestionsObserver2(final SuggestionsActivity activity, final TextView emptyText, final View progressView) {
        this.activity = activity;
        this.emptyText = emptyText;
        this.progressView = progressView;
    }

    @Override
    public final void onChanged(final Object obj) {
        final LoadState loadState = (LoadState)obj;
        final List currentList = activity.viewModel.suggestions.getValue();
        int n;
        // While loading, the empty text is hidden no matter what the list holds.
        if (loadState == LoadState.LOADING) {
            emptyText.setVisibility(View.GONE);
            n = View.VISIBLE;
        }
        else {
            // Outside LOADING, for example LOADED with a null or empty list, the empty text shows;
            // a list with items hides it.
            if (currentList == null || currentList.isEmpty()) {
                n = View.VISIBLE;
            }
            else {
                n = View.GONE;
            }
            emptyText.setVisibility(n);
            // From here on, n is reused for the progress view.
            n = View.GONE;
        }
        final View view = progressView;
        // The progress view is GONE in every state except LOADING, when it is VISIBLE.
        if (loadState != LoadState.LOADING) {
            n = View.GONE;
        }
        view.setVisibility(n);
    }
}
