// Stand-in for a library callback marker interface (obfuscated name); the code implements it with no methods.
package f.k.a;

public interface b {
}
