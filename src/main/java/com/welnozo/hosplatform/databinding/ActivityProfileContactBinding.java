/*
 * Binds the views of the profile contact layout, a list screen with a header, a back icon and a
 * RecyclerView. The inflate overloads reach bind, and bind resolves each child by id before
 * calling the private constructor. Because of that, a holder exists only when every field is
 * non-null. A missing child makes bind throw with the first absent id.
 */
package com.welnozo.hosplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnozo.hosplatform.R;

public final class ActivityProfileContactBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgBack;

  /**
   * The RecyclerView for the contact list. Its adapter and layout manager are set by whoever uses
   * the binding, not here.
   */
  @NonNull
  public final RecyclerView listView1Contact;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RelativeLayout rlHeader;

  private ActivityProfileContactBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgBack, @NonNull RecyclerView listView1Contact, @NonNull ConstraintLayout main, @NonNull RelativeLayout rlHeader) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.listView1Contact = listView1Contact;
    this.main = main;
    this.rlHeader = rlHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileContactBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, which produces a root that is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but not attaching gives correct layout params while still returning the
    // inflated root itself, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_profile_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileContactBinding bind(@NonNull View rootView) {
    int id;
    // The lookups for img_back, listView1Contact and rl_header run in that order. Whichever is
    // first to come back null ends the block, with id still holding its value for the error
    // message.
    missingId: {
      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.listView1Contact;
      RecyclerView listView1Contact = ViewBindings.findChildViewById(rootView, id);
      if (listView1Contact == null) {
        break missingId;
      }

      // main aliases the root. A root that is not a ConstraintLayout throws ClassCastException
      // instead of the missing-id exception.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      return new ActivityProfileContactBinding((ConstraintLayout) rootView, imgBack, listView1Contact, main, rlHeader);
    }
    // Runs only after a break. The resource name of the missing id replaces the bare integer in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
