// Stand-in for material-about-list's MaterialAboutList (and its Builder b_2).
package f.i.a.e;

import java.util.*;

public class b {
    public final List<a> a;

    public b(b_2 builder, Object unused) {
        this.a = builder.a;
    }

    public static class b_2 {
        public final List<a> a = new ArrayList<>();
    }
}
