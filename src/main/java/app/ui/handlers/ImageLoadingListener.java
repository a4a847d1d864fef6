/*
 * Shows a gallery item's progress view while its image request runs and hides it once the final
 * image is set.
 */
package app.ui.handlers;

import android.graphics.drawable.Animatable;
import android.view.View;

import com.facebook.drawee.controller.BaseControllerListener;

public class ImageLoadingListener extends BaseControllerListener {

    public final GalleryFragment.GalleryViewHolder holder;

    @Override
    public void onSubmit(final String id, final Object callerContext) {
        // The view is made visible before b() is called on it; in onFinalImageSet, c() is called
        // before the view is hidden again.
        holder.progressView.setVisibility(View.VISIBLE);
        holder.progressView.b();
    }

    @Override
    public void onFinalImageSet(final String id, final Object info, final Animatable anim) {
        holder.progressView.c();
        holder.progressView.setVisibility(View.GONE);
    }

    public ImageLoadingListener(GalleryFragment.GalleryAdapter adapter, GalleryFragment.GalleryViewHolder holder)  {
        super();
        // Only the holder is kept.
        this.holder = holder;
    }
}
