// Stand-in for Play Billing's ConsumeParams.
package f.b.a.a;

public class f_2 {
    public String a;
}
