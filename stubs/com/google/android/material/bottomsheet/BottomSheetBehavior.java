// Stand-in for Material BottomSheetBehavior: one per sheet; expanded (3) shows the sheet, others hide it.
package com.google.android.material.bottomsheet;

import android.view.View;

import java.util.*;

public class BottomSheetBehavior {
    public static final int STATE_EXPANDED = 3;
    public static final int STATE_COLLAPSED = 4;
    private static final Map<View, BottomSheetBehavior> BEHAVIORS = new WeakHashMap<>();

    private final View sheet;
    private int state;

    private BottomSheetBehavior(View sheet) {
        this.sheet = sheet;
        setState(STATE_COLLAPSED);
    }

    public static BottomSheetBehavior from(View sheet) {
        return BEHAVIORS.computeIfAbsent(sheet, BottomSheetBehavior::new);
    }

    public void setState(int state) {
        this.state = state;
        // Material keeps a collapsed sheet visible at its peek height; this stub hides it.
        sheet.setVisibility(state == STATE_EXPANDED ? View.VISIBLE : View.GONE);
    }

    public int getState() {
        return state;
    }
}
