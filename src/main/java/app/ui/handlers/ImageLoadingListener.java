package app.ui.handlers;

import android.graphics.drawable.Animatable;
import android.view.View;

/**
 * Drives the gallery row's progress view. One callback makes it VISIBLE and starts it; the other
 * stops it and sets it to GONE.
 */
public class ImageLoadingListener extends com.facebook.drawee.d.e_2 {

    public final GalleryFragment.GalleryViewHolder holder;

    @Override
    public void d(final String id, final Object callerContext) {
        holder.progressView.setVisibility(View.VISIBLE);
        holder.progressView.b();
    }

    @Override
    public void b(final String id, final Object info, final Animatable anim) {
        holder.progressView.c();
        holder.progressView.setVisibility(View.GONE);
    }

    public ImageLoadingListener(GalleryFragment.GalleryAdapter adapter, GalleryFragment.GalleryViewHolder holder)  {
        super();
        this.holder = holder;
    }
}
