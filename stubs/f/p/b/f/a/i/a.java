// Stand-in for Play Core's OnFailureListener.
package f.p.b.f.a.i;

/**
 * Has no onFailure method, unlike Play Core's listener.
 */
public interface a {
}
