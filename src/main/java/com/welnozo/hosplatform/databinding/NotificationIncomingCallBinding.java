/*
 * Binds the notification_incoming_call layout, a LinearLayout root holding four TextViews. The
 * constructor is private, so instances come only from the static inflate and bind methods. inflate
 * delegates to bind after optionally adding the root to a parent. bind checks the four IDs in
 * declaration order and throws NullPointerException with the resource name of the first one
 * missing.
 */
package com.welnozo.hosplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnozo.hosplatform.R;

public final class NotificationIncomingCallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView answerButton;

  @NonNull
  public final TextView callerName;

  @NonNull
  public final TextView declineButton;

  @NonNull
  public final TextView incomingCallLabel;

  private NotificationIncomingCallBinding(@NonNull LinearLayout rootView,
      @NonNull TextView answerButton, @NonNull TextView callerName,
      @NonNull TextView declineButton, @NonNull TextView incomingCallLabel) {
    this.rootView = rootView;
    this.answerButton = answerButton;
    this.callerName = callerName;
    this.declineButton = declineButton;
    this.incomingCallLabel = incomingCallLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationIncomingCallBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, and the view
    // stays detached until the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationIncomingCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the flag is handled on the next lines so that bind always
    // receives the layout root.
    View root = inflater.inflate(R.layout.notification_incoming_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationIncomingCallBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this block, so only a full set of four views reaches the
    // constructor call.
    missingId: {
      id = R.id.answerButton;
      TextView answerButton = ViewBindings.findChildViewById(rootView, id);
      if (answerButton == null) {
        break missingId;
      }

      id = R.id.callerName;
      TextView callerName = ViewBindings.findChildViewById(rootView, id);
      if (callerName == null) {
        break missingId;
      }

      id = R.id.declineButton;
      TextView declineButton = ViewBindings.findChildViewById(rootView, id);
      if (declineButton == null) {
        break missingId;
      }

      id = R.id.incomingCallLabel;
      TextView incomingCallLabel = ViewBindings.findChildViewById(rootView, id);
      if (incomingCallLabel == null) {
        break missingId;
      }

      // The cast requires the bound view to be a LinearLayout.
      return new NotificationIncomingCallBinding((LinearLayout) rootView, answerButton, callerName,
          declineButton, incomingCallLabel);
    }
    // Reaching this point means id holds the ID that was not found. For example, if answerButton
    // and callerName exist but declineButton does not, the message names declineButton, and
    // incomingCallLabel is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
