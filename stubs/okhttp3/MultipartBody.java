// Stand-in for okhttp3.MultipartBody: only its Part, a file name and a body.
package okhttp3;

public final class MultipartBody {
    public static final class Part {
        public final String filename;
        public final RequestBody body;

        private Part(String filename, RequestBody body) {
            this.filename = filename;
            this.body = body;
        }

        /**
         * The form field name is dropped.
         */
        public static Part createFormData(String name, String filename, RequestBody body) {
            return new Part(filename, body);
        }
    }
}
