// Stand-in for Material Slider's touch listener: a = drag start, b = its end.
package f.p.b.e.x;

public interface b {
    void a(Object slider);

    void b(Object slider);
}
