// Stand-in for Play Billing's ConsumeResponseListener.
package f.b.a.a;

public interface g_2 {
    default void a(e_2 result, String purchaseToken) {
    }
}
