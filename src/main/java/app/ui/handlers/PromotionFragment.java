/*
 * Fragment that shows one promotion's title, description and image. The Promotion is read from the
 * arguments in onCreate and bound to the views in onViewCreated. The lifecycle runs onViewCreated
 * after onCreate, so the field is filled before it is used.
 */
package app.ui.handlers;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.facebook.drawee.view.SimpleDraweeView;
import com.vfame.android.R;
import com.vfame.android.data.models.Promotion;

public class PromotionFragment extends Fragment {
    public static final int DEFAULT_INDEX = 0;
    public Promotion promotion;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws if no arguments were set. A missing "promotion" entry leaves the
        // field null and makes onViewCreated throw.
        promotion = requireArguments().getParcelable("promotion");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_promotion, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView titleView = view.findViewById(R.id.title);
        TextView descriptionView = view.findViewById(R.id.description);
        SimpleDraweeView imageView = view.findViewById(R.id.image);

        titleView.setText(promotion.title);
        descriptionView.setText(promotion.description);
        // The image string is passed as a URI, and the drawee view loads the image from it.
        imageView.setImageURI(promotion.image);
    }
}
