// Stand-in for retrofit2.Callback: also an s.f_2.
package retrofit2;

public interface Callback<T> extends s.f_2<T> {
    void onResponse(Call<T> call, Response<T> response);

    void onFailure(Call<T> call, Throwable t);

    // Calls always hand out retrofit2 Call/Response objects, so these casts hold.
    @Override
    default void b(s.d_2<T> call, s.a0<T> response) {
        onResponse((Call<T>) call, (Response<T>) response);
    }

    @Override
    default void a(s.d_2<T> call, Throwable t) {
        onFailure((Call<T>) call, t);
    }
}
