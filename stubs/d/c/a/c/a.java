// Stand-in for androidx.arch.core.util.Function under its obfuscated name d.c.a.c.a.
package d.c.a.c;

public interface a<I, O> extends androidx.arch.core.util.Function<I, O> {
}
