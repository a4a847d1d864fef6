// Stand-in for Material LabelFormatter (obfuscated f.p.b.e.x.c_2): a(value) = the label text.
package f.p.b.e.x;

public interface c_2 {
    String a(float value);
}
