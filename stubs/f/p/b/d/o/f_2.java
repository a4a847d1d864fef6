// Stand-in for Play services' OnCompleteListener.
package f.p.b.d.o;

public interface f_2<T> {
    void onComplete(l_2<T> task);
}
