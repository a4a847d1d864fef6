// Stand-in for androidx NavBackStackEntry: destination b_3, arguments, fragment (null for the graph).
package androidx.navigation;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public class NavBackStackEntry {
    public final NavDestination b_3;
    public final Bundle arguments;
    public final Fragment fragment;

    public NavBackStackEntry(NavDestination destination, Bundle arguments, Fragment fragment) {
        this.b_3 = destination;
        this.arguments = arguments;
        this.fragment = fragment;
    }
}
