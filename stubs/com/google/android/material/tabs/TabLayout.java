// Stand-in for Material TabLayout: a row of text/icon tabs; clicking one selects it.
package com.google.android.material.tabs;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.*;

import java.util.*;

public class TabLayout extends LinearLayout {
    private final List<Tab> tabs = new ArrayList<>();
    private final List<OnTabSelectedListener> listeners = new ArrayList<>();
    private Tab selected;

    public TabLayout(Context context) {
        super(context);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only onTabSelected exists here; Material's listener also has onTabUnselected and
     * onTabReselected.
     */
    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);
    }

    public static class Tab {
        public final TextView view;
        private final TabLayout parent;

        Tab(TabLayout parent) {
            Context context = parent.getContext();
            view = new TextView(context);
            view.setGravity(Gravity.CENTER);
            view.setPadding(16, 16, 16, 16);
            // The selected tab's text takes the theme's accent colour, the others keep theirs.
            TypedArray accent = context.obtainStyledAttributes(new int[]{android.R.attr.colorAccent});
            view.setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}},
                    new int[]{accent.getColor(0, 0), view.getCurrentTextColor()}));
            accent.recycle();
            this.parent = parent;
            view.setOnClickListener(v -> select());
        }

        public Tab setText(int resId) {
            view.setText(resId);
            return this;
        }

        public Tab setText(CharSequence text) {
            view.setText(text);
            return this;
        }

        public Tab setIcon(Drawable icon) {
            view.setCompoundDrawablesWithIntrinsicBounds(null, icon, null, null);
            return this;
        }

        public int getPosition() {
            return parent.tabs.indexOf(this);
        }

        public void select() {
            parent.selectTab(this);
        }
    }

    public Tab newTab() {
        return new Tab(this);
    }

    // The first tab starts selected without telling the listeners.
    public void addTab(Tab tab) {
        tabs.add(tab);
        addView(tab.view, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        // Material's TabLayout selects the first added tab through select(), which notifies the
        // listeners.
        if (selected == null) {
            selected = tab;
            tab.view.setSelected(true);
        }
    }

    public void removeAllTabs() {
        tabs.clear();
        removeAllViews();
        selected = null;
    }

    public Tab getTabAt(int index) {
        return index >= 0 && index < tabs.size() ? tabs.get(index) : null;
    }

    public void selectTab(Tab tab) {
        // Reselecting the current tab returns silently here; Material would call onTabReselected.
        if (tab == selected) return;
        selected = tab;
        for (Tab t : tabs) t.view.setSelected(t == tab);
        for (OnTabSelectedListener listener : new ArrayList<>(listeners)) listener.onTabSelected(tab);
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        listeners.add(listener);
    }
}
