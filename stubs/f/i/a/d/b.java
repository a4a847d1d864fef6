// Stand-in for material-about-list's MaterialAboutItem.
package f.i.a.d;

public abstract class b {
}
