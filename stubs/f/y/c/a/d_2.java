// Stand-in for Egloo's GL checks.
package f.y.c.a;

public class d_2 {
    public static void c(int location, String label) {
        if (location < 0) throw new RuntimeException("Unable to locate " + label + " in program");
    }

    public static void b(String opName) {
    }
}
