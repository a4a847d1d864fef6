// Stand-in for okhttp3.ResponseBody.
package okhttp3;

public class ResponseBody extends o.k0 {
    public ResponseBody(String content) {
        super(content);
    }

    public static ResponseBody create(String content) {
        return new ResponseBody(content);
    }
}
