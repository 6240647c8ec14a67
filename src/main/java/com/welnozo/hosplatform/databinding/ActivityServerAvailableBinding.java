/*
 * Binds the views of the server availability layout: an OK button and a message text view, with
 * the root as main. Either inflate overload passes the root to bind. bind finds both children by
 * id and throws a NullPointerException naming whichever is absent first.
 */
package com.welnozo.hosplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnozo.hosplatform.R;

public final class ActivityServerAvailableBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by the id btn_ok. What a tap does is set by the caller.
   */
  @NonNull
  public final Button btnOk;

  @NonNull
  public final ConstraintLayout main;

  /**
   * The text view for the message. Its content is set by the caller.
   */
  @NonNull
  public final TextView messageBody;

  private ActivityServerAvailableBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnOk, @NonNull ConstraintLayout main, @NonNull TextView messageBody) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.main = main;
    this.messageBody = messageBody;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServerAvailableBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving attachment to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServerAvailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent influences layout params only, and the explicit addView below does the attaching.
    // That add needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_server_available, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServerAvailableBinding bind(@NonNull View rootView) {
    int id;
    // btn_ok is checked before messageBody. If both are missing, the error reports btn_ok.
    missingId: {
      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      // The root itself becomes main, and this cast fails with ClassCastException for a root of
      // any other type.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.messageBody;
      TextView messageBody = ViewBindings.findChildViewById(rootView, id);
      if (messageBody == null) {
        break missingId;
      }

      return new ActivityServerAvailableBinding((ConstraintLayout) rootView, btnOk, main, messageBody);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view by resource name rather than by integer id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
