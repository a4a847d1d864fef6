// Stand-in for Play Billing's BillingResult.
package f.b.a.a;

public class e_2 {
    public final int responseCode;

    public e_2(int responseCode) {
        this.responseCode = responseCode;
    }
}
