// Stand-in for Material's MaterialAlertDialogBuilder: h = message, i = negative, j = positive button.
package f.p.b.e.m;

import android.content.*;

public class b extends d.b.b.h_2.a {
    public b(Context context) {
        super(context);
    }

    public b h(int messageId) {
        a_4.mMessage = a_4.mContext.getText(messageId);
        return this;
    }

    public b i(int textId, DialogInterface.OnClickListener listener) {
        a_4.mNegativeButtonText = a_4.mContext.getText(textId);
        a_4.mNegativeButtonListener = listener;
        return this;
    }

    public b j(int textId, DialogInterface.OnClickListener listener) {
        a_4.mPositiveButtonText = a_4.mContext.getText(textId);
        a_4.mPositiveButtonListener = listener;
        return this;
    }
}
