// Stand-in for OkHttp's MultipartBody (obfuscated name); c_2 = Part.
package o;

public final class c0 {
    public static final class c_2 {
        public final String filename;
        public final i0 body;

        c_2(String filename, i0 body) {
            this.filename = filename;
            this.body = body;
        }

        public static c_2 a(String name, String filename, i0 body) {
            return new c_2(filename, body);
        }
    }
}
