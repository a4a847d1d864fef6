// Stand-in for material-about-list's MaterialAboutFragment: the subclass's list as plain views.
package f.i.a;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.*;
import android.widget.*;

import androidx.fragment.app.Fragment;

public abstract class a extends Fragment {
    public abstract f.i.a.e.b Q(Context context);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context ctx = requireContext();
        LinearLayout column = new LinearLayout(ctx);
        column.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * ctx.getResources().getDisplayMetrics().density);
        column.setPadding(pad, pad / 2, pad, pad / 2);
        // The library shows cards in a RecyclerView; here each card is only a bold title and its
        // rows in one column.
        for (f.i.a.e.a card : Q(ctx).a) {
            if (card.titleRes != 0) {
                TextView title = row(ctx, column, ctx.getText(card.titleRes), 0, pad);
                title.setTypeface(Typeface.DEFAULT_BOLD);
            }
            for (f.i.a.d.b item : card.items) {
                if (item instanceof f.i.a.d.d_2 t) {
                    row(ctx, column, ctx.getText(t.textRes), t.iconRes, pad).setTextSize(20);
                } else if (item instanceof f.i.a.d.a action) {
                    CharSequence text = action.textRes != 0 ? ctx.getText(action.textRes) : "";
                    if (action.subText != null) text = text + "\n" + action.subText;
                    TextView v = row(ctx, column, text, action.iconRes, pad);
                    if (action.onClick != null) v.setOnClickListener(x -> action.onClick.a());
                }
            }
        }
        ScrollView scroll = new ScrollView(ctx);
        scroll.addView(column);
        return scroll;
    }

    private static TextView row(Context ctx, LinearLayout column, CharSequence text, int iconRes, int pad) {
        TextView v = new TextView(ctx);
        v.setText(text);
        v.setPadding(0, pad / 2, 0, pad / 2);
        v.setCompoundDrawablePadding(pad);
        if (iconRes != 0) v.setCompoundDrawablesRelativeWithIntrinsicBounds(iconRes, 0, 0, 0);
        column.addView(v);
        return v;
    }
}
