/*
 * Sends the input's text as a message in the view model's current thread, then empties the input.
 */
package app.ui.handlers;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.vfame.android.data.models.User;
import com.vfame.android.fragments.MessagesFragment;

public final class SendMessageClickListener implements android.view.View.OnClickListener {
  public final MessagesFragment fragment;

  public final EditText input;

  @Override
  public final void onClick(View p1) {
    com.vfame.android.data.models.Thread thread = fragment.viewModel.thread.getValue();
    if (thread != null) {
      User user = thread.user;
      // Nothing is sent, and the input keeps its text, when the thread is not loaded yet, when
      // user.blocked or user.blocking is set, or when the input is empty.
      if (!user.blocked && !user.blocking) {
        Editable text = input.getText();
        if (!TextUtils.isEmpty(text)) {
          fragment.sendMessage(text);
          input.setText(null);
        }
      }
    }
  }

  public SendMessageClickListener(MessagesFragment fragment, EditText input) {
    this.fragment = fragment;
    this.input = input;
  }
}
