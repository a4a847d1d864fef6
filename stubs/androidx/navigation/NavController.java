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

    public final Deque<NavBackStackEntry> h = new ArrayDeque<>();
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
        h.add(new NavBackStackEntry(graph, null, null));
        push(graph.nodes.get(graph.startDestination), null);
    }

    public NavDestination getCurrentDestination() {
        return h.size() < 2 ? null : h.getLast().b_3;
    }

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
        if (h.size() <= 2)
            return false;
        activity.removeFragment(h.removeLast().fragment);
        NavBackStackEntry top = h.getLast();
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
