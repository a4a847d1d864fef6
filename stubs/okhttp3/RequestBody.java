// Stand-in for okhttp3.RequestBody: holds its content for the local server.
package okhttp3;

import java.io.File;

public class RequestBody {
    public final File file;
    public final String text;

    private RequestBody(File file, String text) {
        this.file = file;
        this.text = text;
    }

    /**
     * The media type is dropped, unlike OkHttp.
     */
    public static RequestBody create(File file, MediaType contentType) {
        return new RequestBody(file, null);
    }

    public static RequestBody create(String text, MediaType contentType) {
        return new RequestBody(null, text);
    }
}
