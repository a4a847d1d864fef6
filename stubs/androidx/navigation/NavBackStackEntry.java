// Stand-in for androidx.navigation.NavBackStackEntry: one entry of NavController.h (destination b_3, its arguments and fragment).
package androidx.navigation;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public class NavBackStackEntry {
    public final NavDestination b_3;
    public final Bundle arguments;
    /** The fragment shown for this entry; null for the graph entry at the bottom. */
    public final Fragment fragment;

    public NavBackStackEntry(NavDestination destination, Bundle arguments, Fragment fragment) {
        this.b_3 = destination;
        this.arguments = arguments;
        this.fragment = fragment;
    }
}
