// Stand-in for Play Core's task OnFailureListener; the stand-in tasks never fail.
package f.p.b.f.a.i;

public interface a {
}
