// Stand-in for Play Billing's BillingClient (abstract type of the client).
package f.b.a.a;

public abstract class a {
}
