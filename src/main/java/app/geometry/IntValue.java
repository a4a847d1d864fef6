/*
 * Holds a single immutable int that is set once by the constructor.
 */
package app.geometry;

public class IntValue {

    public final int value;

    public IntValue(int value) {
        this.value = value;
    }
}
