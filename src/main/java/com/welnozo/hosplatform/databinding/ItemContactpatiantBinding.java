/*
 * Holds direct references to the views of the item_contactpatiant layout: a LinearLayout root with
 * five EditText fields, a TextInputLayout and a header TextView. Callers either inflate the
 * layout, which runs bind on the new root, or call bind on a root they already have. bind looks up
 * each child by id and passes them all to the private constructor, so every public field is set
 * once and is never null after construction.
 */
package com.welnozo.hosplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.welnozo.hosplatform.R;

public final class ItemContactpatiantBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtHomeTel;

  @NonNull
  public final EditText edtName;

  @NonNull
  public final EditText edtRelation;

  @NonNull
  public final EditText edtTel;

  @NonNull
  public final EditText edtWorkTel;

  @NonNull
  public final TextInputLayout textInputLayoutHnNo;

  @NonNull
  public final TextView tvHeaderContact;

  private ItemContactpatiantBinding(@NonNull LinearLayout rootView, @NonNull EditText edtHomeTel,
      @NonNull EditText edtName, @NonNull EditText edtRelation, @NonNull EditText edtTel,
      @NonNull EditText edtWorkTel, @NonNull TextInputLayout textInputLayoutHnNo,
      @NonNull TextView tvHeaderContact) {
    this.rootView = rootView;
    this.edtHomeTel = edtHomeTel;
    this.edtName = edtName;
    this.edtRelation = edtRelation;
    this.edtTel = edtTel;
    this.edtWorkTel = edtWorkTel;
    this.textInputLayoutHnNo = textInputLayoutHnNo;
    this.tvHeaderContact = tvHeaderContact;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactpatiantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactpatiantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout root itself, which
    // bind needs. A non-null parent still supplies layout params, and attaching happens separately
    // below, so a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.item_contactpatiant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactpatiantBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup jump straight to the throw below with id still
    // holding the id that was not found. Lookups run in a fixed order, so when several views are
    // missing only the first one, edtHomeTel before edtName and so on, is reported.
    missingId: {
      id = R.id.edtHomeTel;
      EditText edtHomeTel = ViewBindings.findChildViewById(rootView, id);
      if (edtHomeTel == null) {
        break missingId;
      }

      id = R.id.edtName;
      EditText edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.edtRelation;
      EditText edtRelation = ViewBindings.findChildViewById(rootView, id);
      if (edtRelation == null) {
        break missingId;
      }

      id = R.id.edtTel;
      EditText edtTel = ViewBindings.findChildViewById(rootView, id);
      if (edtTel == null) {
        break missingId;
      }

      id = R.id.edtWorkTel;
      EditText edtWorkTel = ViewBindings.findChildViewById(rootView, id);
      if (edtWorkTel == null) {
        break missingId;
      }

      id = R.id.text_input_layout_hn_no;
      TextInputLayout textInputLayoutHnNo = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutHnNo == null) {
        break missingId;
      }

      id = R.id.tvHeaderContact;
      TextView tvHeaderContact = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderContact == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ItemContactpatiantBinding((LinearLayout) rootView, edtHomeTel, edtName,
          edtRelation, edtTel, edtWorkTel, textInputLayoutHnNo, tvHeaderContact);
    }
    // For example, if edtName is absent, id still equals R.id.edtName, and getResourceName yields
    // a name ending in id/edtName, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
