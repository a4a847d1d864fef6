/*
 * When a banner loads, clears the container's R.id.banner layout and adds the new view, so the
 * layout holds only the newest banner. That layout must be a LinearLayout, or the cast throws.
 */
package app.ui.handlers;

import android.view.View;
import android.widget.LinearLayout;

import app.ads.BannerLoader;

import com.vfame.android.R;

public final class BannerViewCallback implements BannerLoader.Callback {
  public final View container;

  @Override
  public final void onLoaded(View p1) {
    LinearLayout banner = (LinearLayout) container.findViewById(R.id.banner);
    banner.removeAllViews();
    banner.addView(p1);
  }

  public BannerViewCallback(View container) {
    this.container = container;
  }
}
