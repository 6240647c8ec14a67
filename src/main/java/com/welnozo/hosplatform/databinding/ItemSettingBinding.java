/*
 * Gives typed, final references to eight views of the item_setting layout. inflate creates the
 * tree and passes its root to bind, which looks up each required view in a fixed order and builds
 * the holder only once all are found. The first lookup that returns null stops the search, and
 * bind throws with that view's resource name. The private constructor means every instance comes
 * from bind, so no field is ever null.
 */
package com.welnozo.hosplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnozo.hosplatform.R;

public final class ItemSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout containerStyleOne;

  @NonNull
  public final LinearLayout containerStyleTwo;

  @NonNull
  public final TextView detailTitle;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView lblNotification;

  @NonNull
  public final SwitchCompat swcNotification;

  @NonNull
  public final TextView titleTextView;

  /**
   * Private so that instances come only from bind, which has already checked each argument for
   * null.
   */
  private ItemSettingBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView, @NonNull LinearLayout containerStyleOne, @NonNull LinearLayout containerStyleTwo, @NonNull TextView detailTitle, @NonNull ImageView imageView, @NonNull TextView lblNotification, @NonNull SwitchCompat swcNotification, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.containerStyleOne = containerStyleOne;
    this.containerStyleTwo = containerStyleTwo;
    this.detailTitle = detailTitle;
    this.imageView = imageView;
    this.lblNotification = lblNotification;
    this.swcNotification = swcNotification;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the inflater returns the layout root rather than parent; the
    // manual addView then attaches it when asked. parent must be non-null if attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before searching, so a break leaves id naming the first view
    // not found, and later views are never searched. Example: cardView is found, containerStyleOne
    // is not; id then holds R.id.containerStyleOne, the remaining six lookups are skipped, and the
    // exception names that id.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.containerStyleOne;
      LinearLayout containerStyleOne = ViewBindings.findChildViewById(rootView, id);
      if (containerStyleOne == null) {
        break missingId;
      }

      id = R.id.containerStyleTwo;
      LinearLayout containerStyleTwo = ViewBindings.findChildViewById(rootView, id);
      if (containerStyleTwo == null) {
        break missingId;
      }

      id = R.id.detailTitle;
      TextView detailTitle = ViewBindings.findChildViewById(rootView, id);
      if (detailTitle == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.lblNotification;
      TextView lblNotification = ViewBindings.findChildViewById(rootView, id);
      if (lblNotification == null) {
        break missingId;
      }

      // The resource id is swc_notification while the field is swcNotification, so renaming the id
      // in the layout means changing this line, not the field.
      id = R.id.swc_notification;
      SwitchCompat swcNotification = ViewBindings.findChildViewById(rootView, id);
      if (swcNotification == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The cast assumes the layout root is a
      // LinearLayout; any other root type throws ClassCastException here.
      return new ItemSettingBinding((LinearLayout) rootView, cardView, containerStyleOne, containerStyleTwo, detailTitle, imageView, lblNotification, swcNotification, titleTextView);
    }
    // getResourceName turns the int id into its full resource name so the message shows which view
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
