// Stand-in for OkHttp's RequestBody (obfuscated name): holds its content so the local server can read it.
package o;

import java.io.File;

public class i0 {
    public final File file;
    public final String text;
    public final String contentType;

    public i0(File file, String text, String contentType) {
        this.file = file;
        this.text = text;
        this.contentType = contentType;
    }

    /** create(File, MediaType); the media type is kept as a string. */
    public static i0 c(File file, String contentType) {
        return new i0(file, null, contentType);
    }

    /** create(String, MediaType). */
    public static i0 d(String text, String contentType) {
        return new i0(null, text, contentType);
    }
}
