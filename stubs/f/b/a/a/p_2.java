// Stand-in for Play Billing's BillingResults constants.
package f.b.a.a;

public class p_2 {
    public static final e_2 OK = new e_2(0);
    public static final e_2 USER_CANCELED = new e_2(1);
    public static final e_2 ITEM_NOT_OWNED = new e_2(8);
    public static final e_2 SERVICE_TIMEOUT = new e_2(-3);
    public static final e_2 j = new e_2(-1);
}
