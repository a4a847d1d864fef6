// Stand-in for Material Slider's change listener.
package f.p.b.e.x;

public interface a {
    void a(Object slider, float value, boolean fromUser);
}
