// Stand-in for okhttp3.ResponseBody: an o.k0 under the real name.
package okhttp3;

public class ResponseBody extends o.k0 {
    public ResponseBody(String content) {
        super(content);
    }

    public static ResponseBody create(String content) {
        return new ResponseBody(content);
    }

    public String string() {
        return k();
    }
}
