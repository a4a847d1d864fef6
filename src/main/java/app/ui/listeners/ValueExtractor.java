/*
 * Maps a PagedSource to its data field, through one shared instance.
 */
package app.ui.listeners;

import app.paging.sources.PagedSource;
import androidx.arch.core.util.Function;

public final class ValueExtractor implements Function {
	public static final ValueExtractor INSTANCE = new ValueExtractor();

	@Override public Object apply(Object pl) {
		return ((PagedSource) pl).data;
	}
}
