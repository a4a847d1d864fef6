// Stand-in for Play Billing's ConsumeParams.
package f.b.a.a;

public class f_2 {
    /** The purchase token. */
    public String a;
}
