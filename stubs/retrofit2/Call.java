// Stand-in for retrofit2.Call.
package retrofit2;

/**
 * Lacks retrofit2.Call's cancel, clone and isExecuted.
 */
public interface Call<T> {
    void enqueue(Callback<T> callback);

    Response<T> execute() throws java.io.IOException;
}
