/*
 * Applies a change of minus one to an item's count and shows the result in the row's text view.
 */
package app.ui.listeners;

import android.view.View;

import com.vfame.android.activities.MainActivity;
import com.vfame.android.data.models.Item;

public final class ItemCountClickListener implements View.OnClickListener {
	public final MainActivity.ItemAdapter countHolder;
	public final Item item;
	public final MainActivity.ItemViewHolder countView;

	public ItemCountClickListener(MainActivity.ItemAdapter holder, Item item, MainActivity.ItemViewHolder countView) {
		this.countHolder = holder;
		this.item = item;
		this.countView = countView;
	}

	@Override public void onClick(View v) {
		// changeItemCount returns the count that is then displayed. The delta of -1 is fixed, so
		// each click lowers the count by the amount that method applies.
		int newCount = MainActivity.changeItemCount(countHolder.mainActivity, item, -1);
		// Concatenating with "" turns the int into text, so 3 shows as "3".
		countView.countText.setText("" + newCount);
	}
}
