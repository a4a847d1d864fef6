// Stand-in for material-about-list's MaterialAboutTitleItem (and its Builder b).
package f.i.a.d;

public class d_2 extends f.i.a.d.b {
    public final int textRes;
    public final int iconRes;

    public d_2(b builder, Object unused) {
        this.textRes = builder.a;
        this.iconRes = builder.b;
    }

    public static class b {
        public int a;
        public int b;
    }
}
