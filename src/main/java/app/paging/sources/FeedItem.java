package app.paging.sources;

import com.vfame.android.data.models.Clip;


/**
 * A source of clips for the player whose load state the player shows (see FeedItemStateExtractor).
 */
public abstract class FeedItem extends PagedSource<Clip> {
}
