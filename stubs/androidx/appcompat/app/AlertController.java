// Stand-in for androidx.appcompat.app.AlertController: only its AlertParams, the settings a dialog builder collects.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

public class AlertController {
    public static class AlertParams {
        public final Context mContext;
        public CharSequence mMessage;
        public CharSequence mPositiveButtonText;
        public DialogInterface.OnClickListener mPositiveButtonListener;
        public CharSequence mNegativeButtonText;
        public DialogInterface.OnClickListener mNegativeButtonListener;
        public CharSequence[] mItems;
        /** Listener for a click on one of mItems (real mOnClickListener). */
        public DialogInterface.OnClickListener o;

        public AlertParams(Context context) {
            this.mContext = context;
        }
    }
}
