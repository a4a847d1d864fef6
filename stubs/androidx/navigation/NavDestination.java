// Stand-in for androidx.navigation.NavDestination: a screen of the graph (id c, fragment class) with its own actions.
package androidx.navigation;

import java.util.HashMap;
import java.util.Map;

public class NavDestination {
    /** The destination id (R.id.fragment_*). */
    public final int c;
    /** Fully qualified class of the fragment shown; null for a graph. */
    public final String className;
    /** Action id -> destination id, for actions declared inside this destination. */
    public final Map<Integer, Integer> actions = new HashMap<>();

    public NavDestination(int id, String className) {
        this.c = id;
        this.className = className;
    }
}
