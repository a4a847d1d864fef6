// Stand-in for Retrofit's Call (obfuscated name): E = enqueue.
package s;

public interface d_2<T> {
    void E(f_2<T> callback);

    default void enqueue(f_2<T> callback) {
        E(callback);
    }
}
