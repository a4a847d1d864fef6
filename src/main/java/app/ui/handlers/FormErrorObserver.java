/*
 * Shows form errors on seven text input layouts whenever an observed map of field keys to messages
 * changes. Each emission first clears every layout, then sets messages only for the keys present.
 * A field fixed since the last emission therefore loses its old error.
 */
package app.ui.handlers;

import com.google.android.material.textfield.TextInputLayout;

import java.util.Map;
import androidx.lifecycle.Observer;

/** form error event handlers */
public final class FormErrorObserver implements Observer {
  public final TextInputLayout nameLayout;

  public final TextInputLayout displayNameLayout;

  public final TextInputLayout usernameLayout;

  public final TextInputLayout emailLayout;

  public final TextInputLayout phoneLayout;

  public final TextInputLayout bioLayout;

  public final TextInputLayout redemptionLayout;

  @Override
  public final void onChanged(Object p1) {
    // A null value clears all errors and sets none. A non-null value that is not a Map throws on
    // this cast.
    Map errors = (Map) p1;
    nameLayout.setError(null);
    displayNameLayout.setError(null);
    usernameLayout.setError(null);
    emailLayout.setError(null);
    phoneLayout.setError(null);
    bioLayout.setError(null);
    redemptionLayout.setError(null);
    if (errors != null) {
      // The location key is shown on nameLayout, and the name key on displayNameLayout. Each
      // message must be a CharSequence, or its cast throws.
      if (errors.containsKey("location")) {
        nameLayout.setError((CharSequence) errors.get("location"));
      }
      if (errors.containsKey("name")) {
        displayNameLayout.setError((CharSequence) errors.get("name"));
      }
      if (errors.containsKey("username")) {
        usernameLayout.setError((CharSequence) errors.get("username"));
      }
      if (errors.containsKey("email")) {
        emailLayout.setError((CharSequence) errors.get("email"));
      }
      if (errors.containsKey("phone")) {
        phoneLayout.setError((CharSequence) errors.get("phone"));
      }
      if (errors.containsKey("bio")) {
        bioLayout.setError((CharSequence) errors.get("bio"));
      }
      // the redemption mode error wins over the address error
      String key = "redemption_mode";
      // Example: with both redemption keys present, only the mode message shows. With only the
      // address key, the address message shows. With neither, the method returns and the
      // redemption layout stays cleared.
      if (!errors.containsKey("redemption_mode")) {
        key = "redemption_address";
        if (!errors.containsKey("redemption_address")) {
          return;
        }
      }
      redemptionLayout.setError((CharSequence) errors.get(key));
    }
  }

  public FormErrorObserver(TextInputLayout nameLayout, TextInputLayout displayNameLayout, TextInputLayout usernameLayout,
      TextInputLayout emailLayout, TextInputLayout phoneLayout, TextInputLayout bioLayout,
      TextInputLayout redemptionLayout) {
    this.nameLayout = nameLayout;
    this.displayNameLayout = displayNameLayout;
    this.usernameLayout = usernameLayout;
    this.emailLayout = emailLayout;
    this.phoneLayout = phoneLayout;
    this.bioLayout = bioLayout;
    this.redemptionLayout = redemptionLayout;
  }
}
