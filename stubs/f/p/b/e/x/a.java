// Stand-in for Material Slider's change listener (obfuscated f.p.b.e.x.a): a(slider, value, fromUser).
package f.p.b.e.x;

public interface a {
    void a(Object slider, float value, boolean fromUser);
}
