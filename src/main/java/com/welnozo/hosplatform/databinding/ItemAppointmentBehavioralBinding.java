/*
 * Holds the views of the behavioral appointment item: a RelativeLayout root with a link-detecting
 * detail text view and a subject text view. The inflate overloads inflate the layout without
 * attaching it through the inflater and then call bind, which finds both children by id in order
 * and throws a NullPointerException naming the first id that is absent.
 */
package com.welnozo.hosplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.luseen.autolinklibrary.AutoLinkTextView;
import com.welnozo.hosplatform.R;

public final class ItemAppointmentBehavioralBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AutoLinkTextView tvDetail;

  @NonNull
  public final TextView tvSubject;

  private ItemAppointmentBehavioralBinding(@NonNull RelativeLayout rootView,
      @NonNull AutoLinkTextView tvDetail, @NonNull TextView tvSubject) {
    this.rootView = rootView;
    this.tvDetail = tvDetail;
    this.tvSubject = tvSubject;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppointmentBehavioralBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout parameters from the layout file are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppointmentBehavioralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root; a true attachToParent needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.item_appointment_behavioral, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppointmentBehavioralBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup result is typed by the declared variable, so the view with this id must be an
      // AutoLinkTextView.
      id = R.id.tvDetail;
      AutoLinkTextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tvSubject;
      TextView tvSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvSubject == null) {
        break missingId;
      }

      // The root cast needs the layout's root element to be a RelativeLayout.
      return new ItemAppointmentBehavioralBinding((RelativeLayout) rootView, tvDetail, tvSubject);
    }
    // id holds whichever lookup failed last, so the message names the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
