/*
 * Singleton observer of the challenges LoadState that turns each change into the text "Loading
 * challenges state is <state>." using the state's toString.
 */
package app.ui.handlers;

import androidx.lifecycle.Observer;

import app.core.data.state.LoadState;

public final class ChallengesStateObserver implements Observer {
    public static final ChallengesStateObserver INSTANCE = new ChallengesStateObserver();

    @Override
    public final void onChanged(Object obj) {
        StringBuilder sb = new StringBuilder();
        sb.append("Loading challenges state is ");
        sb.append((LoadState) obj);
        sb.append(".");
        String sb2 = sb.toString();
    }
}
