// Stand-in for CameraView's TwoParameterFilter.
package f.y.b.v;

public interface f_2 extends e_2 {
    void b(float value);

    float f();
}
