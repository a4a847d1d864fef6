/*
 * Wraps one int in a final field that is fixed at construction.
 */
package app.geometry;

public class IntParam {

    public final int value;

    public IntParam(int value) {
        this.value = value;
    }
}
