/*
 * On click, sends a follow request for the bound user through ContentService, with a
 * SuggestionsCallback on the holder's activity handling the reply. It then marks the user as
 * followed and hides the clicked view.
 */
package app.ui.listeners;

import android.view.View;

import app.paging.sources.api.ContentService;

import com.vfame.android.MainApplication;
import com.vfame.android.activities.SuggestionsActivity;
import com.vfame.android.data.models.User;

public final class FollowClickListener implements View.OnClickListener {

    public final SuggestionsActivity.ViewHolder holder;
    public final User user;

    public FollowClickListener(SuggestionsActivity.ViewHolder holder, User user) {
        this.holder = holder;
        this.user = user;
    }

    @Override
    public final void onClick(View v) {
        SuggestionsActivity suggestionsActivity = holder.activity;
        int id = user.id;
        MainApplication.apiClient.create(ContentService.class).follow(id).enqueue(new SuggestionsCallback(suggestionsActivity));
        // Marking and hiding happen right after enqueue, without waiting for the server's answer.
        user.followed(true);
        v.setVisibility(View.GONE);
    }
}
