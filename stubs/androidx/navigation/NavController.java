// Stand-in for androidx.navigation.NavController: shows graph destinations as fragments in one container of a FragmentActivity.
package androidx.navigation;

/*
 * Graph format: an XML resource in res/xml/ (aapt v1 accepts it; only framework attributes):
 *   <navigation xmlns:android="http://schemas.android.com/apk/res/android"
 *       android:id="@+id/nav_graph" android:value="@+id/fragment_home">      start destination
 *     <action android:id="@+id/action_x" android:value="@+id/fragment_x"/>  global action
 *     <fragment android:id="@+id/fragment_home" android:name="com.vfame.android.fragments.HomeFragment">
 *       <action android:id="@+id/action_y" android:value="@+id/fragment_y"/>  action from this screen
 *     </fragment>
 *   </navigation>
 * android:value names the target (of an action, or the start destination of the graph; without it
 * the first fragment starts). Write every reference as "@+id/...": aapt v1 rejects a forward
 * "@id/" reference. android:name is the fragment class (a leading "." means the app package).
 * Nested graphs are not supported.
 */

import android.content.res.XmlResourceParser;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

public class NavController {
    public interface OnDestinationChangedListener {
        void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments);
    }

    private static final String ANDROID = "http://schemas.android.com/apk/res/android";

    /** Back stack: the graph entry at the bottom, the current destination last. */
    public final Deque<NavBackStackEntry> h = new ArrayDeque<>();
    public final FragmentActivity activity;
    public final int containerId;
    private NavGraph graph;
    private final List<OnDestinationChangedListener> listeners = new ArrayList<>();

    /** Destinations will be shown in the view with containerId of activity (after setContentView). */
    public NavController(FragmentActivity activity, int containerId) {
        this.activity = activity;
        this.containerId = containerId;
    }

    /** Reads the graph from res/xml (format above) and shows its start destination; call once. */
    public void setGraph(int xmlResId) {
        graph = parse(xmlResId);
        h.add(new NavBackStackEntry(graph, null, null));
        push(graph.nodes.get(graph.startDestination), null);
    }

    public NavDestination getCurrentDestination() {
        return h.size() < 2 ? null : h.getLast().b_3;
    }

    /** Adds listener and tells it the current destination, if any. */
    public void addOnDestinationChangedListener(OnDestinationChangedListener listener) {
        listeners.add(listener);
        if (h.size() > 1)
            listener.onDestinationChanged(this, h.getLast().b_3, h.getLast().arguments);
    }

    public void navigate(NavDirections directions) {
        navigate(directions.getActionId(), directions.getArguments());
    }

    public void f(NavDirections directions) {
        navigate(directions);
    }

    /** resId: an action of the current destination, a global action or a destination id. */
    public void navigate(int resId, Bundle args) {
        NavDestination current = getCurrentDestination();
        Integer target = current == null ? null : current.actions.get(resId);
        if (target == null)
            target = graph.actions.getOrDefault(resId, resId);
        NavDestination destination = graph.nodes.get(target);
        if (destination == null)
            throw new IllegalArgumentException("Navigation action/destination "
                    + activity.getResources().getResourceName(resId) + " cannot be found from " + current);
        push(destination, args);
    }

    /** Pops the current destination; false (and nothing popped) at the start destination. */
    public boolean popBackStack() {
        if (h.size() <= 2)
            return false;
        activity.removeFragment(h.removeLast().fragment);
        NavBackStackEntry top = h.getLast();
        activity.attachFragment(top.fragment);
        notifyListeners(top);
        return true;
    }

    public boolean navigateUp() {
        return popBackStack();
    }

    // The destination's fragment gets a copy of args (never null) as its arguments.
    private void push(NavDestination destination, Bundle args) {
        Bundle arguments = args == null ? new Bundle() : new Bundle(args);
        Fragment fragment;
        try {
            String name = destination.className.startsWith(".")
                    ? activity.getPackageName() + destination.className : destination.className;
            fragment = (Fragment) activity.getClassLoader().loadClass(name).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot create fragment " + destination.className, e);
        }
        fragment.setArguments(arguments);
        if (h.size() > 1)
            activity.detachFragment(h.getLast().fragment);
        NavBackStackEntry entry = new NavBackStackEntry(destination, arguments, fragment);
        h.add(entry);
        activity.addFragment(containerId, fragment);
        notifyListeners(entry);
    }

    private void notifyListeners(NavBackStackEntry top) {
        for (OnDestinationChangedListener listener : new ArrayList<>(listeners))
            listener.onDestinationChanged(this, top.b_3, top.arguments);
    }

    private NavGraph parse(int xmlResId) {
        NavGraph parsed = null;
        NavDestination screen = null;
        try (XmlResourceParser parser = activity.getResources().getXml(xmlResId)) {
            for (int type = parser.next(); type != XmlPullParser.END_DOCUMENT; type = parser.next()) {
                if (type == XmlPullParser.END_TAG && "fragment".equals(parser.getName()))
                    screen = null;
                if (type != XmlPullParser.START_TAG)
                    continue;
                int id = parser.getAttributeResourceValue(ANDROID, "id", 0);
                int value = parser.getAttributeResourceValue(ANDROID, "value", 0);
                if (parser.getName().equals("navigation")) {
                    parsed = new NavGraph(id);
                    parsed.startDestination = value;
                } else if (parser.getName().equals("fragment")) {
                    screen = new NavDestination(id, parser.getAttributeValue(ANDROID, "name"));
                    parsed.nodes.put(id, screen);
                    if (parsed.startDestination == 0)
                        parsed.startDestination = id;
                } else if (parser.getName().equals("action")) {
                    (screen != null ? screen : parsed).actions.put(id, value);
                }
            }
        } catch (Exception e) {
            throw new RuntimeException("Cannot read navigation graph " + xmlResId, e);
        }
        return parsed;
    }
}
