// Stand-in for OkHttp's RequestBody (obfuscated name): holds its content for the local server.
package o;

import java.io.File;

public class i0 {
    public final File file;
    public final String text;

    i0(File file, String text) {
        this.file = file;
        this.text = text;
    }

    public static i0 c(File file, String contentType) {
        return new i0(file, null);
    }

    public static i0 d(String text, String contentType) {
        return new i0(null, text);
    }
}
