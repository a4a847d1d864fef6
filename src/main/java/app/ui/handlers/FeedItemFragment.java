package app.ui.handlers;

import android.os.Bundle;
import android.view.View;

import com.vfame.android.R;
import com.vfame.android.activities.MainActivity;
import com.vfame.android.data.models.Clip;
import okhttp3.ResponseBody;
import retrofit2.Callback;

/**
 * A clip of the home feed: the clip page, whose song asks a guest to log in first and whose
 * call-to-action opens its link at once.
 */
public class FeedItemFragment extends ClipDetailFragment {
    public Clip item;
    public MainActivity.MainViewModel mainViewModel;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Copies fields that super.onViewCreated has just set, so these lines must follow it.
        item = clip;
        mainViewModel = session;
        // Replaces the song and cta listeners the parent set; this has to run after super.
        view.findViewById(R.id.song).setOnClickListener(new PlaySongListener(this));
        view.findViewById(R.id.cta).setOnClickListener(new OpenCtaListener(this));
    }

    @Override
    protected Callback<ResponseBody> ignoring() {
        return new ProfileResponseCallback(this);
    }
}
