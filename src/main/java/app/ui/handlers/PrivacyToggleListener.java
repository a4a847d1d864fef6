package app.ui.handlers;

import android.widget.CompoundButton;

import com.vfame.android.fragments.EditClipFragment;

public final class PrivacyToggleListener implements CompoundButton.OnCheckedChangeListener {
  public final EditClipFragment fragment;

  @Override
  public final void onCheckedChanged(CompoundButton p1, boolean p2) {
    // Writes the new checked state into the form. Nothing is persisted here.
    fragment.form.isPrivate = p2;
  }

  public PrivacyToggleListener(EditClipFragment fragment) {
    this.fragment = fragment;
  }
}
