// Stand-in for an RxBinding event carrying an int value (b).
package f.t.a.b;

public final class a {
    public final int b;

    public a(int value) {
        this.b = value;
    }
}
