package app.common;

/**
 * A pager page told whether it is the one on screen.
 */
public interface AdVisibilityListener {
    /**
     * True when this page became the one on screen, false when it left it.
     */
    void onVisibilityChanged(boolean visible);
}
