/*
 * View binding for fragment_credit_card_list, holding its RecyclerView and two TextViews under a
 * ConstraintLayout root. inflate creates the tree and passes it to bind. bind checks the three
 * child ids in order and throws at the first one that is absent, so a returned binding has every
 * field set.
 */
package com.welnozo.hosplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnozo.hosplatform.R;

public final class FragmentCreditCardListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recView;

  @NonNull
  public final TextView tvCardName;

  @NonNull
  public final TextView tvNotFound;

  /**
   * Keeps all four references as given; bind has already ensured that none is null.
   */
  private FragmentCreditCardListBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recView, @NonNull TextView tvCardName, @NonNull TextView tvNotFound) {
    this.rootView = rootView;
    this.recView = recView;
    this.tvCardName = tvCardName;
    this.tvNotFound = tvNotFound;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreditCardListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent, so the root gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreditCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens by hand after inflation, so the value handed to bind is the layout root
    // and not parent. A true flag with a null parent throws.
    View root = inflater.inflate(R.layout.fragment_credit_card_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreditCardListBinding bind(@NonNull View rootView) {
    int id;
    // id holds the id being searched, so after a break it names the first missing view: tvCardName
    // if recView was found but tvCardName was not.
    missingId: {
      id = R.id.recView;
      RecyclerView recView = ViewBindings.findChildViewById(rootView, id);
      if (recView == null) {
        break missingId;
      }

      id = R.id.tvCardName;
      TextView tvCardName = ViewBindings.findChildViewById(rootView, id);
      if (tvCardName == null) {
        break missingId;
      }

      id = R.id.tvNotFound;
      TextView tvNotFound = ViewBindings.findChildViewById(rootView, id);
      if (tvNotFound == null) {
        break missingId;
      }

      return new FragmentCreditCardListBinding((ConstraintLayout) rootView, recView, tvCardName, tvNotFound);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException whose message ends with the missing view's resource
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
