// Stand-in for androidx.arch.core.util.Function (obfuscated name).
package d.c.a.c;

public interface a<I, O> extends androidx.arch.core.util.Function<I, O> {
}
