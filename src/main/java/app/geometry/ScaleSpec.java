/*
 * Immutable holder of an int count and two float factors, scaleX and scaleY, all set by the
 * constructor.
 */
package app.geometry;

public class ScaleSpec {
    public final int count;

    public final float scaleX;

    public final float scaleY;

    public ScaleSpec(int count, float scaleX, float scaleY) {
        this.count = count;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }
}
