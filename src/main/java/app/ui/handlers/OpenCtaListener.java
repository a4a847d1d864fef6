/*
 * Click handler that passes the item's ctaLink to MainActivity.openLink with null and false. The
 * host must be MainActivity, or the cast throws ClassCastException.
 */
package app.ui.handlers;

import android.view.View;

import com.vfame.android.activities.MainActivity;

public final class OpenCtaListener implements View.OnClickListener {

    public final FeedItemFragment fragment;

    public OpenCtaListener(final FeedItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {

        ((MainActivity) fragment.requireActivity()).openLink(fragment.item.ctaLink, null, false);
    }

}
