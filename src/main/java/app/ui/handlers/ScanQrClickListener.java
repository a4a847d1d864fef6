/*
 * Passes a click on to the host activity's handleScanQrClick(). The fragment must be attached, or
 * requireActivity throws, and its host must be a MainActivity.
 */
package app.ui.handlers;

import android.view.View;

import com.vfame.android.activities.MainActivity;
import com.vfame.android.fragments.ScanQrFragment;

public final class ScanQrClickListener implements android.view.View.OnClickListener {
  public final ScanQrFragment fragment;

  @Override
  public final void onClick(View p1) {
    ((MainActivity) fragment.requireActivity()).handleScanQrClick();
  }

  public ScanQrClickListener(ScanQrFragment fragment) {
    this.fragment = fragment;
  }
}
