// Stand-in for RxJava's Consumer (obfuscated name).
package h.b.a.e;

public interface b<T> {
    void a(T t);
}
