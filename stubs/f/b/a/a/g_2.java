// Stand-in for Play Billing's ConsumeResponseListener; callers may ignore the result.
package f.b.a.a;

public interface g_2 {
    default void a(e_2 result, String purchaseToken) {
    }
}
