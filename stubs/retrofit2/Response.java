// Stand-in for retrofit2.Response: an s.a0 (rawResponse = a, body = b).
package retrofit2;

import okhttp3.ResponseBody;

public class Response<T> extends s.a0<T> {
    public final okhttp3.Response rawResponse;
    public final T body;

    public Response(okhttp3.Response raw, T body, o.k0 errorBody) {
        super(raw, body, errorBody);
        this.rawResponse = raw;
        this.body = body;
    }

    public static <T> Response<T> success(T body) {
        return new Response<>(new okhttp3.Response(200), body, null);
    }

    public static <T> Response<T> error(int code, ResponseBody errorBody) {
        return new Response<>(new okhttp3.Response(code), null, errorBody);
    }

    public int code() {
        return rawResponse.code;
    }

    public boolean isSuccessful() {
        return a();
    }
}
