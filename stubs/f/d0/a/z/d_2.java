// Stand-in for the emoji popup's dismiss listener (obfuscated name).
package f.d0.a.z;

public interface d_2 {
    void a();
}
