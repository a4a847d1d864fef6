/*
 * Returns a picked sticker to whoever started StickerPickerActivity. A click puts the Sticker
 * under the extra key sticker, sets result code -1 (Activity.RESULT_OK) and finishes the activity.
 */
package app.ui.handlers;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.vfame.android.activities.StickerPickerActivity;
import com.vfame.android.data.models.Sticker;

public final class StickerSelectClickListener implements View.OnClickListener {

    public final StickerPickerFragment.Holder holder;

    public final Sticker sticker;

    public StickerSelectClickListener(StickerPickerFragment.Holder holder2, Sticker sticker2) {
        this.holder = holder2;
        this.sticker = sticker2;
    }

    @Override
    public final void onClick(View view) {
        Fragment fragment = this.holder.fragment;
        // The cast throws ClassCastException if the fragment's activity is not a
        // StickerPickerActivity.
        Activity activity = (StickerPickerActivity) fragment.requireActivity();
        Intent intent = new Intent();
        intent.putExtra("sticker", this.sticker);
        activity.setResult(-1, intent);
        activity.finish();
    }
}
