package app.paging.sources;

import com.vfame.android.data.models.Clip;

import app.core.data.state.LoadState;

/**
 * A source of clips for the player whose load state the player shows (see FeedItemStateExtractor).
 */
public abstract class FeedItem extends d.y.h_2<Integer, Clip> {
    public final d.r.t<LoadState> loadState = new d.r.t<>(LoadState.IDLE);
}
