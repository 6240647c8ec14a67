/*
 * Holds the views of the add account item layout, whose root is a ConstraintLayout that doubles as
 * the addAccount field. bind does a single child lookup, for the text view, and throws a
 * NullPointerException naming its id if that lookup fails; the inflate overloads always end in
 * bind.
 */
package com.welnozo.hosplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnozo.hosplatform.R;

public final class ItemAddAcountViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout addAccount;

  @NonNull
  public final TextView addAccountTextView;

  private ItemAddAcountViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout addAccount, @NonNull TextView addAccountTextView) {
    this.rootView = rootView;
    this.addAccount = addAccount;
    this.addAccountTextView = addAccountTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddAcountViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddAcountViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_add_acount_view, parent, false);
    // With attachToParent true the parent must be non-null, since the view is added by hand rather
    // than through the inflater.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddAcountViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // addAccount is the root itself, so it needs no lookup and cannot be missing; the cast needs
      // the root element to be a ConstraintLayout.
      ConstraintLayout addAccount = (ConstraintLayout) rootView;
      // This is the only assignment of id, so the error path can only report this view.
      id = R.id.addAccountTextView;
      TextView addAccountTextView = ViewBindings.findChildViewById(rootView, id);
      if (addAccountTextView == null) {
        break missingId;
      }

      // rootView and addAccount end up as the same object.
      return new ItemAddAcountViewBinding((ConstraintLayout) rootView, addAccount,
          addAccountTextView);
    }
    // getResourceName turns the numeric id into its readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
