// Stand-in for androidx ActionOnlyNavDirections (obfuscated name).
package d.x;

public class a extends androidx.navigation.ActionOnlyNavDirections {
    public a(int actionId) {
        super(actionId);
    }
}
