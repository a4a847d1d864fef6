/*
 * Gives DiffCallback an Item's id as its key, through one shared instance.
 */
package app.ui.listeners;

import com.vfame.android.data.models.Item;

import app.main.ui.paging.DiffCallback;

public final class ItemIdExtractor implements DiffCallback.KeyExtractor {
	public static final ItemIdExtractor INSTANCE = new ItemIdExtractor();

	/**
	 * The cast fails for any object that is not an Item.
	 */
	@Override public Object getKey(Object item) { return ((Item) item).id; }
}
