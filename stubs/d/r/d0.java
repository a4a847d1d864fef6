// Stand-in for androidx ViewModel (obfuscated name).
package d.r;

public abstract class d0 extends androidx.lifecycle.ViewModel {
    public d0() {
    }
}
