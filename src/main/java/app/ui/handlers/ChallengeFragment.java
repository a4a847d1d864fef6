/*
 * Shows a challenge's image and attaches HashtagClickListener2 to it. The challenge comes from the
 * "challenge" Parcelable argument, read in onCreate, which the fragment lifecycle calls before
 * onViewCreated.
 */
package app.ui.handlers;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.facebook.drawee.view.SimpleDraweeView;
import com.vfame.android.R;
import com.vfame.android.data.models.Challenge;

public class ChallengeFragment extends Fragment {
	public Challenge challenge;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requireArguments throws IllegalStateException without a bundle. A missing key leaves
		// challenge null, and onViewCreated then throws NullPointerException at challenge.image.
		challenge = requireArguments().getParcelable("challenge");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_challenge, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		SimpleDraweeView image = view.findViewById(R.id.image);
		image.setImageURI(challenge.image);
		image.setOnClickListener(new HashtagClickListener2(this));
	}
}
