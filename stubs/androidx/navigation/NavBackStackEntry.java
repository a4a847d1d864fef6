// Stand-in for androidx NavBackStackEntry: destination, arguments, fragment (null for the graph).
package androidx.navigation;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public class NavBackStackEntry {
    private final NavDestination destination;
    public final Bundle arguments;
    public final Fragment fragment;

    public NavBackStackEntry(NavDestination destination, Bundle arguments, Fragment fragment) {
        this.destination = destination;
        this.arguments = arguments;
        this.fragment = fragment;
    }

    public NavDestination getDestination() {
        return destination;
    }
}
