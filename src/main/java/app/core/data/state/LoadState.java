package app.core.data.state;

/** Where a load stands: not started, running, done, or failed. */
public enum LoadState {
    /**
     * Paged sources start at IDLE. NativeAd starts at LOADING because it loads at once.
     */
    IDLE,
    LOADING,
    LOADED,
    ERROR
}
