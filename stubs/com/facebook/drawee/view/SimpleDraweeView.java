// Stand-in for Fresco's SimpleDraweeView: shows file, content and res URIs; http keeps the placeholder.
package com.facebook.drawee.view;

import android.content.Context;
import android.graphics.*;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.facebook.drawee.controller.*;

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

    @Override
    public void setImageURI(Uri uri) {
        String scheme = uri == null ? "http" : String.valueOf(uri.getScheme());
        // Network (http/https) and null URIs leave the current image in place here; Fresco would
        // fetch network images.
        if (scheme.startsWith("http")) return;
        if (scheme.equals("res")) setImageResource(Integer.parseInt(uri.getLastPathSegment()));
        else if (!scheme.equals("null") && !scheme.equals("file")) super.setImageURI(uri);
        else {
            Bitmap bitmap = BitmapFactory.decodeFile(uri.getPath());
            if (bitmap != null) setImageBitmap(bitmap);
        }
    }

    public AbstractDraweeControllerBuilder getControllerBuilder() {
        return new AbstractDraweeControllerBuilder();
    }

    // Loads the controller's image, telling its listener when the load is submitted and when it is set.
    public void setController(AbstractDraweeController controller) {
        String id = String.valueOf(controller.uri);
        controller.listener.onSubmit(id, null);
        setImageURI(controller.uri);
        // Fresco reports asynchronously, with image info, and calls onFailure on errors; this stub
        // calls onFinalImageSet at once with null info.
        controller.listener.onFinalImageSet(id, null, null);
    }

    public void setActualImageResource(int resId) {
        setImageResource(resId);
    }
}
