// Stand-in for androidx.arch.core.util.Function: a one-argument mapping.
package androidx.arch.core.util;

public interface Function<I, O> {
    O apply(I input);
}
