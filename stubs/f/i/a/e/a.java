// Stand-in for material-about-list's MaterialAboutCard (and its Builder b).
package f.i.a.e;

import java.util.*;

public class a {
    public final int titleRes;
    public final List<f.i.a.d.b> items;

    public a(b builder) {
        this.titleRes = builder.titleRes;
        this.items = builder.b;
    }

    public static class b {
        public final List<f.i.a.d.b> b = new ArrayList<>();
        int titleRes;

        public b b(int titleRes) {
            this.titleRes = titleRes;
            return this;
        }

        public a a() {
            return new a(this);
        }
    }
}
