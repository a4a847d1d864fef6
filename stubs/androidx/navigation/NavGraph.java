// Stand-in for androidx NavGraph: the screens, the start id and the global actions.
package androidx.navigation;

import java.util.*;

public class NavGraph extends NavDestination {
    public final Map<Integer, NavDestination> nodes = new LinkedHashMap<>();
    public int startDestination;

    public NavGraph(int id) {
        super(id, null);
    }
}
