/*
 * Shows a clip's call-to-action from the fragment arguments: the label becomes the title and the
 * link the description. Both arguments come through requireArguments, so the fragment must be
 * opened with a bundle, as openViewCall does. The open button passes this fragment to
 * ActivityCallClickListener.
 */
package app.ui.handlers;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.vfame.android.R;

/**
 * A clip's call-to-action on its own page (arguments "label", "link"): its button opens the link
 * (MainActivity.openActivityCall).
 */
public class ActivityCallFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_activity_call, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TextView) view.findViewById(R.id.title)).setText(requireArguments().getString("label"));
        ((TextView) view.findViewById(R.id.description)).setText(requireArguments().getString("link"));
        view.findViewById(R.id.open).setOnClickListener(new ActivityCallClickListener(this));
    }
}
