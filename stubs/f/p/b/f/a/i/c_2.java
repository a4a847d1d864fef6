// Stand-in for Play Core's OnSuccessListener.
package f.p.b.f.a.i;

public interface c_2<ResultT> {
    void a(ResultT result);
}
