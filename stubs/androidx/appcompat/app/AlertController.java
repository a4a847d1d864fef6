// Stand-in for androidx AlertController: only AlertParams, what a dialog builder collects.
package androidx.appcompat.app;

import android.content.*;

public class AlertController {
    /**
     * Has far fewer fields than androidx AlertParams, which also holds a title.
     */
    public static class AlertParams {
        public final Context mContext;
        public CharSequence mMessage;
        public CharSequence mPositiveButtonText;
        public DialogInterface.OnClickListener mPositiveButtonListener;
        public CharSequence mNegativeButtonText;
        public DialogInterface.OnClickListener mNegativeButtonListener;
        public CharSequence[] mItems;
        public DialogInterface.OnClickListener mOnClickListener;

        public AlertParams(Context context) {
            this.mContext = context;
        }
    }
}
