// Stand-in for androidx ActionOnlyNavDirections under its obfuscated name d.x.a.
package d.x;

public class a extends androidx.navigation.ActionOnlyNavDirections {
    public a(int actionId) {
        super(actionId);
    }
}
