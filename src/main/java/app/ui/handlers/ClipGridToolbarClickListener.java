/*
 * Forwards a toolbar click from ClipGridFragment to its host's onClipGridAction. The fragment must
 * be attached to a MainActivity, or requireActivity or the cast throws.
 */
package app.ui.handlers;

import android.view.View;

import com.vfame.android.activities.MainActivity;
import com.vfame.android.fragments.ClipGridFragment;

public final class ClipGridToolbarClickListener implements View.OnClickListener {
    public ClipGridToolbarClickListener(ClipGridFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        ((MainActivity) fragment.requireActivity()).onClipGridAction();
    }

    public final ClipGridFragment fragment;
}
