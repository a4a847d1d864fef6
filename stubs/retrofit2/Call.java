// Stand-in for retrofit2.Call: the same call as s.d_2, so both enqueue names work.
package retrofit2;

public interface Call<T> extends s.d_2<T> {
}
