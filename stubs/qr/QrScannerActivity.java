// Stand-in for a camera QR scanner screen: it would return the scanned text as extra "text"; with no camera here it finishes cancelled unless answered.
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
