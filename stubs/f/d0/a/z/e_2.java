// Stand-in for the emoji popup's shown listener (obfuscated name).
package f.d0.a.z;

public interface e_2 {
    void a();
}
