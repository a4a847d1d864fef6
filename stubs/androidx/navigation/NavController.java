// Stand-in for androidx NavController: shows graph destinations as fragments in one container.
package androidx.navigation;

import android.content.res.XmlResourceParser;
import android.os.Bundle;

import androidx.fragment.app.*;

import org.xmlpull.v1.XmlPullParser;

import java.util.*;

public class NavController {
    public interface OnDestinationChangedListener {
        void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments);
    }

    private static final String ANDROID = "http://schemas.android.com/apk/res/android";

    private final Deque<NavBackStackEntry> backStack = new ArrayDeque<>();
    public final FragmentActivity activity;
    public final int containerId;
    private NavGraph graph;
    private final List<OnDestinationChangedListener> listeners = new ArrayList<>();

    public NavController(FragmentActivity activity, int containerId) {
        this.activity = activity;
        this.containerId = containerId;
    }

    public void setGraph(int xmlResId) {
        graph = parse(xmlResId);
        backStack.add(new NavBackStackEntry(graph, null, null));
        push(graph.nodes.get(graph.startDestination), null);
    }

    public Deque<NavBackStackEntry> getBackStack() {
        return backStack;
    }

    public NavDestination getCurrentDestination() {
        return backStack.size() < 2 ? null : backStack.getLast().getDestination();
    }

    public void addOnDestinationChangedListener(OnDestinationChangedListener listener) {
        listeners.add(listener);
        if (backStack.size() > 1)
            listener.onDestinationChanged(this, backStack.getLast().getDestination(), backStack.getLast().arguments);
    }

    public void navigate(NavDirections directions) {
        navigate(directions.getActionId(), directions.getArguments());
    }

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

    public boolean popBackStack() {
        if (backStack.size() <= 2)
            return false;
        activity.removeFragment(backStack.removeLast().fragment);
        NavBackStackEntry top = backStack.getLast();
        activity.attachFragment(top.fragment);
        notifyListeners(top);
        return true;
    }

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
        if (backStack.size() > 1)
            activity.detachFragment(backStack.getLast().fragment);
        NavBackStackEntry entry = new NavBackStackEntry(destination, arguments, fragment);
        backStack.add(entry);
        activity.addFragment(containerId, fragment);
        notifyListeners(entry);
    }

    private void notifyListeners(NavBackStackEntry top) {
        for (OnDestinationChangedListener listener : new ArrayList<>(listeners))
            listener.onDestinationChanged(this, top.getDestination(), top.arguments);
    }

    // Graph XML: <navigation>, <fragment android:name>, <action>; android:value = start/target id.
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
                // Start and target ids come from android:value in this stub, while androidx reads
                // app:startDestination and app:destination, and action options such as popUpTo are
                // not read at all.
                int value = parser.getAttributeResourceValue(ANDROID, "value", 0);
                if (parser.getName().equals("navigation")) {
                    // A nested navigation element replaces the graph built so far in this stub,
                    // while androidx keeps it as a child graph.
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
