// Stand-in for okhttp3.Response: only the HTTP code (code, obfuscated i).
package okhttp3;

public class Response {
    public final int code;
    public final int i;

    public Response(int code) {
        this.code = code;
        this.i = code;
    }
}
