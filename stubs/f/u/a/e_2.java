// Stand-in for KProgressHUD: a Dialog with a spinner and a label.
package f.u.a;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.*;

public class e_2 {
    public final Dialog dialog;
    public final TextView label;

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

    /**
     * The style is ignored and a spinner always shows, where KProgressHUD swaps its indicator by
     * style.
     */
    public e_2 e(b style) {
        return this;
    }

    public e_2 d(String text) {
        label.setText(text);
        label.setVisibility(text == null ? View.GONE : View.VISIBLE);
        return this;
    }

    public e_2 c(boolean cancellable) {
        dialog.setCancelable(cancellable);
        return this;
    }

    public e_2 f() {
        dialog.show();
        return this;
    }

    public boolean b() {
        return dialog.isShowing();
    }

    public void a() {
        dialog.dismiss();
    }
}
