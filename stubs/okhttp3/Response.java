// Stand-in for okhttp3.Response: only the HTTP code.
package okhttp3;

public class Response {
    private final int code;

    public Response(int code) {
        this.code = code;
    }

    public int code() {
        return code;
    }
}
