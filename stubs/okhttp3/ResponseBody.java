// Stand-in for okhttp3.ResponseBody: text content.
package okhttp3;

public class ResponseBody {
    private final String content;

    private ResponseBody(String content) {
        this.content = content;
    }

    public static ResponseBody create(String content) {
        return new ResponseBody(content);
    }

    /**
     * Repeat reads work, unlike OkHttp.
     */
    public String string() {
        return content;
    }
}
