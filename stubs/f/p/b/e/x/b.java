// Stand-in for Material Slider's touch listener (obfuscated f.p.b.e.x.b): a = start of a drag, b = its end.
package f.p.b.e.x;

public interface b {
    void a(Object slider);

    void b(Object slider);
}
