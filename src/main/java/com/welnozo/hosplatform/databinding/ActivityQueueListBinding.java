/*
 * Binds the views of the activity_queue_list layout into one object with a typed field per view.
 * inflate builds the tree and hands it to bind, and bind can also be called on a tree already
 * inflated from this layout. bind looks up each required child by id and either returns a binding
 * with every field set or throws, naming the first id it could not find. Fields are final and set
 * once, so a binding never changes after bind returns.
 */
package com.welnozo.hosplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnozo.hosplatform.R;

public final class ActivityQueueListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout activityQueueList;

  @NonNull
  public final LinearLayout btnRequestQList;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ConstraintLayout main;

  /**
   * Bound from R.id.rl_header, whose spelling differs from the field name.
   */
  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final RecyclerView rvQueue;

  @NonNull
  public final TextView tvButtonTitle;

  @NonNull
  public final TextView tvTimeReminding;

  @NonNull
  public final TextView tvTitle;

  /**
   * Arguments are positional and three are TextViews, so swapping two of them in the call from
   * bind still compiles but wires the wrong views; keep that call in step with this parameter
   * list.
   */
  private ActivityQueueListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout activityQueueList, @NonNull LinearLayout btnRequestQList,
      @NonNull ImageView imgBack, @NonNull ConstraintLayout main,
      @NonNull RelativeLayout rlHeader, @NonNull RecyclerView rvQueue,
      @NonNull TextView tvButtonTitle, @NonNull TextView tvTimeReminding,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.activityQueueList = activityQueueList;
    this.btnRequestQList = btnRequestQList;
    this.imgBack = imgBack;
    this.main = main;
    this.rlHeader = rlHeader;
    this.rvQueue = rvQueue;
    this.tvButtonTitle = tvButtonTitle;
    this.tvTimeReminding = tvTimeReminding;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQueueListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQueueListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. attachToRoot
    // stays false and attaching happens below, so the root handed to bind is the layout's own view
    // rather than the parent.
    View root = inflater.inflate(R.layout.activity_queue_list, parent, false);
    // When attachToParent is true, parent must not be null, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQueueListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The first null ends the search, so if both rvQueue and tvTitle were absent the exception
      // would name rvQueue only.
      id = R.id.activity_queue_list;
      RelativeLayout activityQueueList = ViewBindings.findChildViewById(rootView, id);
      if (activityQueueList == null) {
        break missingId;
      }

      id = R.id.btnRequestQList;
      LinearLayout btnRequestQList = ViewBindings.findChildViewById(rootView, id);
      if (btnRequestQList == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      // The root is taken by cast rather than by lookup. findChildViewById searches only below the
      // given view. A root that is not a ConstraintLayout fails here with ClassCastException.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.rvQueue;
      RecyclerView rvQueue = ViewBindings.findChildViewById(rootView, id);
      if (rvQueue == null) {
        break missingId;
      }

      id = R.id.tvButtonTitle;
      TextView tvButtonTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvButtonTitle == null) {
        break missingId;
      }

      id = R.id.tvTimeReminding;
      TextView tvTimeReminding = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeReminding == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityQueueListBinding((ConstraintLayout) rootView, activityQueueList,
          btnRequestQList, imgBack, main, rlHeader, rvQueue, tvButtonTitle, tvTimeReminding,
          tvTitle);
    }
    // Turns the numeric id into its full resource name, in package:type/entry form, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
