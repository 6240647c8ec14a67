/*
 * Binds the fragment_buttom_sheet_selector_hospital layout, a LinearLayout root, to its
 * hospitalContainer LinearLayout and titleTextView. It uses view binding, without observation or
 * rebinding. inflate always inflates detached and attaches afterwards when asked. bind checks both
 * children in order and throws, naming the first id it cannot find.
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

public final class FragmentButtomSheetSelectorHospitalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout hospitalContainer;

  @NonNull
  public final TextView titleTextView;

  private FragmentButtomSheetSelectorHospitalBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout hospitalContainer, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.hospitalContainer = hospitalContainer;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentButtomSheetSelectorHospitalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentButtomSheetSelectorHospitalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is this layout's root, which bind expects.
    View root = inflater.inflate(R.layout.fragment_buttom_sheet_selector_hospital, parent, false);
    if (attachToParent) {
      // Adding the view here means attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentButtomSheetSelectorHospitalBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets either failed lookup jump to the error path, with id holding the id
    // that was being searched. If hospitalContainer is missing, titleTextView is never looked up.
    missingId: {
      id = R.id.hospitalContainer;
      LinearLayout hospitalContainer = ViewBindings.findChildViewById(rootView, id);
      if (hospitalContainer == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new FragmentButtomSheetSelectorHospitalBinding((LinearLayout) rootView, hospitalContainer, titleTextView);
    }
    // Converts the failing numeric id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
