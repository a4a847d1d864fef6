// Stand-in for androidx NavDestination: id c, fragment class, its actions (action id -> target id).
package androidx.navigation;

import java.util.*;

public class NavDestination {
    public final int c;
    public final String className;
    public final Map<Integer, Integer> actions = new HashMap<>();

    public NavDestination(int id, String className) {
        this.c = id;
        this.className = className;
    }
}
