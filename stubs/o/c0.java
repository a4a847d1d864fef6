// Stand-in for OkHttp's MultipartBody (obfuscated name); only its Part (c_2) is used.
package o;

public final class c0 {
    private c0() {
    }

    /** MultipartBody.Part: a named form field, with a file name when it carries a file. */
    public static final class c_2 {
        public final String name;
        public final String filename;
        public final i0 body;

        public c_2(String name, String filename, i0 body) {
            this.name = name;
            this.filename = filename;
            this.body = body;
        }

        /** createFormData(name, filename, body). */
        public static c_2 a(String name, String filename, i0 body) {
            return new c_2(name, filename, body);
        }
    }
}
