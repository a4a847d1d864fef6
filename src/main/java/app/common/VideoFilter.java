package app.common;

/** The recorder's live filters; the order is the one FilterSelectListener switches on. */
public enum VideoFilter {
    /**
     * Adding or reordering constants moves the rows and positions that depend on this order.
     */
    NONE, BRIGHTNESS, EXPOSURE, GAMMA, GRAYSCALE, HAZE, INVERT, EDGE_DETECTION, PIXELATE, POSTERIZE, SEPIA,
    SHARPNESS, SOLARIZE, VIGNETTE
}
