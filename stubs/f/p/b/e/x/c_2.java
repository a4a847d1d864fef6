// Stand-in for Material LabelFormatter.
package f.p.b.e.x;

public interface c_2 {
    String a(float value);
}
