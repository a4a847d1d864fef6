// Stand-in for Retrofit's Response (obfuscated): a = raw (a.i = code), b = body, c = error body.
package s;

public class a0<T> {
    public final okhttp3.Response a;
    public final T b;
    public final o.k0 c;

    public a0(okhttp3.Response raw, T body, o.k0 errorBody) {
        this.a = raw;
        this.b = body;
        this.c = errorBody;
    }

    public boolean a() {
        return a.code >= 200 && a.code < 300;
    }
}
