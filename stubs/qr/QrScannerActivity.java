// Stand-in for a QR scanner screen (result extra "text"): no camera, so it ends cancelled.
package qr;

import android.app.Activity;
import android.os.Bundle;

public class QrScannerActivity extends Activity {
    public static final String EXTRA_TEXT = "text";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
