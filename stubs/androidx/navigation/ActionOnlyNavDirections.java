// Stand-in for androidx ActionOnlyNavDirections: an action id, no arguments.
package androidx.navigation;

import android.os.Bundle;

public class ActionOnlyNavDirections implements NavDirections {
    public final int actionId;

    public ActionOnlyNavDirections(int actionId) {
        this.actionId = actionId;
    }

    @Override
    public int getActionId() {
        return actionId;
    }

    @Override
    public Bundle getArguments() {
        return new Bundle();
    }
}
