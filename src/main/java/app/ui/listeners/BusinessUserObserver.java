/*
 * Observes a User value for MainActivity: null values are skipped, and each non-null user has its
 * business field passed with the key business_user to g_2.t before the activity refreshes its
 * business UI.
 */
package app.ui.listeners;

import androidx.lifecycle.Observer;

import com.vfame.android.activities.MainActivity;
import com.vfame.android.data.models.User;

public final class BusinessUserObserver implements Observer {

    public final MainActivity activity;

    public BusinessUserObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        MainActivity mainActivity = this.activity;
        User user = (User) o;
        if (user != null) {
            f.u.a.g_2.t("business_user", user.business);
            mainActivity.updateBusinessUi();
        }
    }
}
