// Stand-in for androidx.lifecycle.Observer (obfuscated name).
package d.r;

public interface u<T> extends androidx.lifecycle.Observer<T> {
}
