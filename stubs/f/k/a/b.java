// Stand-in for a library callback marker interface.
package f.k.a;

public interface b {
}
