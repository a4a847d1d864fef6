// Stand-in for Fresco SimpleDraweeView: an ImageView that shows local files, content and resource URIs; network images are not loaded.
package com.facebook.drawee.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SimpleDraweeView extends ImageView {
    public SimpleDraweeView(Context context) {
        super(context);
    }

    public SimpleDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageURI(String uri) {
        setImageURI(uri == null || uri.isEmpty() ? null : Uri.parse(uri));
    }

    /** Null and http(s) URIs leave the current image (the placeholder) in place. */
    @Override
    public void setImageURI(Uri uri) {
        String scheme = uri == null ? "http" : String.valueOf(uri.getScheme());
        if (scheme.startsWith("http"))
            return;
        if (scheme.equals("res")) {
            setImageResource(Integer.parseInt(uri.getLastPathSegment()));
        } else if (scheme.equals("null") || scheme.equals("file")) {
            Bitmap bitmap = BitmapFactory.decodeFile(uri.getPath());
            if (bitmap != null)
                setImageBitmap(bitmap);
        } else {
            super.setImageURI(uri);
        }
    }

    public void setActualImageResource(int resId) {
        setImageResource(resId);
    }
}
