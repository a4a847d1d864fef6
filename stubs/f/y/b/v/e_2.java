// Stand-in for CameraView's OneParameterFilter.
package f.y.b.v;

public interface e_2 {
    void d(float value);

    float h();
}
