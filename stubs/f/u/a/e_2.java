// Stand-in for KProgressHUD (obfuscated f.u.a.e_2): a real Dialog with a spinner and a label; f = show, a = dismiss, b = isShowing.
package f.u.a;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class e_2 {
    public final Dialog dialog;
    public final TextView label;

    /** Style. */
    public enum b {
        SPIN_INDETERMINATE
    }

    public e_2(Context context) {
        dialog = new Dialog(context);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setPadding(48, 48, 48, 48);
        box.addView(new ProgressBar(context));
        label = new TextView(context);
        label.setVisibility(View.GONE);
        box.addView(label);
        dialog.setContentView(box);
    }

    /** setStyle: there is only the spinner. */
    public e_2 e(b style) {
        return this;
    }

    /** setLabel. */
    public e_2 d(String text) {
        label.setText(text);
        label.setVisibility(text == null ? View.GONE : View.VISIBLE);
        return this;
    }

    /** setCancellable. */
    public e_2 c(boolean cancellable) {
        dialog.setCancelable(cancellable);
        return this;
    }

    /** show. */
    public e_2 f() {
        dialog.show();
        return this;
    }

    /** isShowing. */
    public boolean b() {
        return dialog.isShowing();
    }

    /** dismiss. */
    public void a() {
        dialog.dismiss();
    }
}
