// Stand-in for androidx.lifecycle.ViewModel under its obfuscated name d.r.d0.
package d.r;

public abstract class d0 extends androidx.lifecycle.ViewModel {
    public d0() {
    }
}
