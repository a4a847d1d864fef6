// Stand-in for okhttp3.MediaType: the local server reads no content type.
package okhttp3;

public final class MediaType {
    /**
     * Never null, unlike OkHttp, which gives null for a malformed type.
     */
    public static MediaType parse(String name) {
        return new MediaType();
    }
}
