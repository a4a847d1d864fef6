// Stand-in for androidx AlertDialog (d.b.b.h_2): Builder a, fill a_4, g() shows.
package d.b.b;

import android.app.AlertDialog;
import android.content.Context;

import androidx.appcompat.app.AlertController;

public class h_2 {
    public static class a {
        public final AlertController.AlertParams a_4;

        public a(Context context) {
            this.a_4 = new AlertController.AlertParams(context);
        }

        public AlertDialog g() {
            AlertController.AlertParams p = a_4;
            AlertDialog.Builder builder = new AlertDialog.Builder(p.mContext);
            if (p.mMessage != null)
                builder.setMessage(p.mMessage);
            if (p.mItems != null)
                builder.setItems(p.mItems, p.o);
            if (p.mPositiveButtonText != null)
                builder.setPositiveButton(p.mPositiveButtonText, p.mPositiveButtonListener);
            if (p.mNegativeButtonText != null)
                builder.setNegativeButton(p.mNegativeButtonText, p.mNegativeButtonListener);
            AlertDialog dialog = builder.create();
            dialog.show();
            return dialog;
        }
    }
}
