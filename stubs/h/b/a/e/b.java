// Stand-in for RxJava's Consumer (obfuscated name): a(event) receives each emitted value.
package h.b.a.e;

public interface b<T> {
    void a(T t);
}
