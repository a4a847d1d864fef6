package app.ui.handlers;

import android.view.View;

import androidx.appcompat.app.AlertController;

import com.vfame.android.R;
import com.vfame.android.fragments.EditProfileFragment;

public final class EditPhotoClickListener implements View.OnClickListener {
    public final EditProfileFragment fragment;

    @Override
    public final void onClick(View view) {
        EditProfileFragment fragment = this.fragment;
        d.b.b.h_2.a builder = new f.p.b.e.m.b(fragment.requireContext());
        // A new AvatarPickerClickListener is made on each click and bound to this fragment.
        AvatarPickerClickListener listener = new AvatarPickerClickListener(fragment);
        AlertController.AlertParams params = builder.a_4;
        // Item labels come from photo_options, resolved through the params' own context.
        params.mItems = params.mContext.getResources().getTextArray(R.array.photo_options);
        builder.a_4.o = listener;
        builder.g();
    }

    public EditPhotoClickListener(EditProfileFragment fragment) {
        this.fragment = fragment;
    }
}
