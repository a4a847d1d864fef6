// Stand-in for retrofit2.Call: also an s.d_2.
package retrofit2;

public interface Call<T> extends s.d_2<T> {
    Response<T> execute() throws java.io.IOException;
}
