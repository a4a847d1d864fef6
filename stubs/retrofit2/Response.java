// Stand-in for retrofit2.Response: the HTTP code, the body and the error body.
package retrofit2;

import okhttp3.ResponseBody;

public class Response<T> {
    private final okhttp3.Response rawResponse;
    private final T body;
    private final ResponseBody errorBody;

    private Response(okhttp3.Response raw, T body, ResponseBody errorBody) {
        this.rawResponse = raw;
        this.body = body;
        this.errorBody = errorBody;
    }

    public static <T> Response<T> success(T body) {
        return new Response<>(new okhttp3.Response(200), body, null);
    }

    /**
     * Accepts any code, where Retrofit rejects codes below 400.
     */
    public static <T> Response<T> error(int code, ResponseBody errorBody) {
        return new Response<>(new okhttp3.Response(code), null, errorBody);
    }

    public int code() {
        return rawResponse.code();
    }

    public boolean isSuccessful() {
        return code() >= 200 && code() < 300;
    }

    public T body() {
        return body;
    }

    public ResponseBody errorBody() {
        return errorBody;
    }
}
