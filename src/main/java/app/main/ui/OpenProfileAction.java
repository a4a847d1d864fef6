package app.main.ui;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.vfame.android.R;

/**
 * To a user's profile: by id, or by username when the id is not known (0).
 */
public class OpenProfileAction implements NavDirections {
    public final int userId;
    public final String username;

    /**
     * Pass 0 as the userId when only the username is known; the destination then looks the user up
     * by name.
     */
    public OpenProfileAction(int userId, String username) {
        this.userId = userId;
        this.username = username;
    }

    @Override
    public int getActionId() {
        return R.id.action_show_profile;
    }

    @Override
    public Bundle getArguments() {
        Bundle args = new Bundle();
        // Stored under the keys "user" and "username"; these must match the destination's argument
        // names.
        args.putInt("user", userId);
        args.putString("username", username);
        return args;
    }
}
