// Stand-in for androidx.lifecycle.Observer under its obfuscated name d.r.u.
package d.r;

public interface u<T> extends androidx.lifecycle.Observer<T> {
}
