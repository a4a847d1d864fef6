// Stand-in for androidx NavDestination: id, fragment class, its actions (action id -> target id).
package androidx.navigation;

import java.util.*;

public class NavDestination {
    private final int id;
    public final String className;
    public final Map<Integer, Integer> actions = new HashMap<>();

    public NavDestination(int id, String className) {
        this.id = id;
        this.className = className;
    }

    public int getId() {
        return id;
    }
}
