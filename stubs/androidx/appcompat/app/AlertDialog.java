// Stand-in for androidx AlertDialog: its Builder fills AlertParams P and shows a framework dialog.
package androidx.appcompat.app;

import android.content.*;

public class AlertDialog {
    public static class Builder {
        public final AlertController.AlertParams P;

        public Builder(Context context) {
            this.P = new AlertController.AlertParams(context);
        }

        public Builder setMessage(int messageId) {
            P.mMessage = P.mContext.getText(messageId);
            return this;
        }

        public Builder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
            P.mNegativeButtonText = P.mContext.getText(textId);
            P.mNegativeButtonListener = listener;
            return this;
        }

        public Builder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
            P.mPositiveButtonText = P.mContext.getText(textId);
            P.mPositiveButtonListener = listener;
            return this;
        }

        /**
         * Shows and returns a framework android.app.AlertDialog, unlike androidx, whose show()
         * returns an androidx AlertDialog.
         */
        public android.app.AlertDialog show() {
            AlertController.AlertParams p = P;
            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(p.mContext);
            if (p.mMessage != null)
                builder.setMessage(p.mMessage);
            if (p.mItems != null)
                builder.setItems(p.mItems, p.mOnClickListener);
            if (p.mPositiveButtonText != null)
                builder.setPositiveButton(p.mPositiveButtonText, p.mPositiveButtonListener);
            if (p.mNegativeButtonText != null)
                builder.setNegativeButton(p.mNegativeButtonText, p.mNegativeButtonListener);
            android.app.AlertDialog dialog = builder.create();
            dialog.show();
            return dialog;
        }
    }
}
