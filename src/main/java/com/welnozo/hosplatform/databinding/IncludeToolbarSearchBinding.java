/*
 * Holds the views of the toolbar search include: a LinearLayout root with a text field and two
 * images. The inflate overloads inflate the layout unattached and then run bind, which looks up
 * the three children in order and throws a NullPointerException naming the first id not found.
 */
package com.welnozo.hosplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnozo.hosplatform.R;

public final class IncludeToolbarSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtToolSearch;

  @NonNull
  public final ImageView imgToolMic;

  @NonNull
  public final ImageView imgToolSearch;

  private IncludeToolbarSearchBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtToolSearch, @NonNull ImageView imgToolMic,
      @NonNull ImageView imgToolSearch) {
    this.rootView = rootView;
    this.edtToolSearch = edtToolSearch;
    this.imgToolMic = imgToolMic;
    this.imgToolSearch = imgToolSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeToolbarSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root's layout parameters are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeToolbarSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root; with attachToParent true
    // the parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.include_toolbar_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeToolbarSearchBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block while id still names the missing view, so the message
    // below reports the right one.
    missingId: {
      id = R.id.edt_tool_search;
      EditText edtToolSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtToolSearch == null) {
        break missingId;
      }

      id = R.id.img_tool_mic;
      ImageView imgToolMic = ViewBindings.findChildViewById(rootView, id);
      if (imgToolMic == null) {
        break missingId;
      }

      id = R.id.img_tool_search;
      ImageView imgToolSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgToolSearch == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a LinearLayout.
      return new IncludeToolbarSearchBinding((LinearLayout) rootView, edtToolSearch, imgToolMic,
          imgToolSearch);
    }
    // getResourceName gives the readable form of the numeric id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
