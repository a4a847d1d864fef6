// Stand-in for material-about-list's MaterialAboutActionItem (and its Builder b).
package f.i.a.d;

public class a extends f.i.a.d.b {
    public final int textRes;
    public final int iconRes;
    public final CharSequence subText;
    public final c_2 onClick;

    public a(b builder) {
        this.textRes = builder.textRes;
        this.iconRes = builder.iconRes;
        this.subText = builder.c;
        this.onClick = builder.a;
    }

    public static class b {
        public c_2 a;
        public CharSequence c;
        int textRes;
        int iconRes;

        public b d(int textRes) {
            this.textRes = textRes;
            return this;
        }

        public b b(int iconRes) {
            this.iconRes = iconRes;
            return this;
        }

        public b c(String subText) {
            this.c = subText;
            return this;
        }

        public a a() {
            return new a(this);
        }
    }
}
