/*
 * Binds a chat message row to typed references for its sender and message text views. The root
 * LinearLayout also serves as the chatRow field. inflate creates the layout without attaching,
 * adds it to the parent only when asked, and hands the root to bind. bind looks up each child in
 * turn and throws a NullPointerException naming the first missing id.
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

public final class ItemTelemedChatMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout chatRow;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvSender;

  private ItemTelemedChatMessageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout chatRow, @NonNull TextView tvMessage, @NonNull TextView tvSender) {
    this.rootView = rootView;
    this.chatRow = chatRow;
    this.tvMessage = tvMessage;
    this.tvSender = tvSender;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTelemedChatMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTelemedChatMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here. When attachToParent is true, parent must be non-null because
    // addView is called on it.
    View root = inflater.inflate(R.layout.item_telemed_chat_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTelemedChatMessageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      // chatRow is the root itself, so it is cast rather than looked up by id, and the root must
      // be a LinearLayout or this cast throws.
      LinearLayout chatRow = (LinearLayout) rootView;

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_sender;
      TextView tvSender = ViewBindings.findChildViewById(rootView, id);
      if (tvSender == null) {
        break missingId;
      }

      // rootView and chatRow are the same object, passed twice under two names.
      return new ItemTelemedChatMessageBinding((LinearLayout) rootView, chatRow, tvMessage,
          tvSender);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
