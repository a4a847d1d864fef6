// Stand-in for material-about-list's MaterialAboutItemOnClickAction.
package f.i.a.d;

public interface c_2 {
    void a();
}
