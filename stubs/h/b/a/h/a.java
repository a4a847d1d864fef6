// Stand-in for a list over-scroll decoration helper (obfuscated h.b.a.h.a): the effect is not drawn.
package h.b.a.h;

import androidx.recyclerview.widget.RecyclerView;

public class a {
    public static void G(RecyclerView list, int orientation) {
    }
}
