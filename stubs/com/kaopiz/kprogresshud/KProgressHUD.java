// Stand-in for KProgressHUD under its real name (the dialog is f.u.a.e_2).
package com.kaopiz.kprogresshud;

import android.content.Context;

public class KProgressHUD extends f.u.a.e_2 {
    public enum Style {
        SPIN_INDETERMINATE
    }

    public KProgressHUD(Context context) {
        super(context);
    }

    public KProgressHUD setStyle(Style style) {
        // The style is ignored here, while KProgressHUD changes its indicator to match.
        return this;
    }
}
