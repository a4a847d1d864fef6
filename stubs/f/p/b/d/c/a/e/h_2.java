// Stand-in for Google Sign-In's synthetic switch map over the client's sign-in mode.
package f.p.b.d.c.a.e;

public class h_2 {
    public static final int[] a_4 = {1, 2, 3};
}
