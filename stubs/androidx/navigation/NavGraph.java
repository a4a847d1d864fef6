// Stand-in for androidx.navigation.NavGraph: the root destination holding the screens, the start id and the global actions.
package androidx.navigation;

import java.util.LinkedHashMap;
import java.util.Map;

public class NavGraph extends NavDestination {
    public final Map<Integer, NavDestination> nodes = new LinkedHashMap<>();
    public int startDestination;

    public NavGraph(int id) {
        super(id, null);
    }
}
