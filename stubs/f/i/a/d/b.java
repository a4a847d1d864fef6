// Stand-in for material-about-list's MaterialAboutItem: common type of a card's items.
package f.i.a.d;

public abstract class b {
}
