/*
 * Gives every RecyclerView item equal left and right offsets: the constructor's spacing rounded to
 * an int. Top and bottom are left alone, and the fragment argument is not kept.
 */
package app.ui.handlers;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.vfame.android.fragments.DiscoverFragment;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
	public final float spacing;
	public final int offset;

	public SpacingItemDecoration(DiscoverFragment discoverFragment, float spacingDp) {
		super();
		spacing = spacingDp;
		// Example: 7.5 rounds to 8, so neighbouring items end up 16 apart.
		offset = Math.round(spacing);
	}

	@Override
	public void getItemOffsets(
			Rect outRect,
			View view,
			RecyclerView parent,
			RecyclerView.State state) {
		outRect.left = outRect.right = offset;
	}
}
