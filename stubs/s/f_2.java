// Stand-in for Retrofit's Callback (obfuscated name): b = onResponse, a = onFailure.
package s;

public interface f_2<T> {
    void b(d_2<T> call, a0<T> response);

    void a(d_2<T> call, Throwable t);
}
