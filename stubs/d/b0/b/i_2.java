// Stand-in for androidx DividerItemDecoration (obfuscated name).
package d.b0.b;

import android.content.Context;

import androidx.recyclerview.widget.DividerItemDecoration;

public class i_2 extends DividerItemDecoration {
    public i_2(Context context, int orientation) {
        super(context, orientation);
    }
}
