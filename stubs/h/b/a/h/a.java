// Stand-in for an over-scroll decoration helper (obfuscated): not drawn.
package h.b.a.h;

import androidx.recyclerview.widget.RecyclerView;

public class a {
    public static void G(RecyclerView list, int orientation) {
    }
}
