/*
 * Holds typed references to the views of the credit-card item layout: inflate loads
 * card_credit_card_item and passes its root to bind, which finds the image and the two text views
 * by id and throws if one is missing. The root CardView is returned by getRoot and is also exposed
 * as cvMain; both point to the same view.
 */
package com.welnozo.hosplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnozo.hosplatform.R;

public final class CardCreditCardItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cvMain;

  @NonNull
  public final ImageView imgCard;

  @NonNull
  public final TextView tvCardName;

  @NonNull
  public final TextView tvExpire;

  private CardCreditCardItemBinding(@NonNull CardView rootView, @NonNull CardView cvMain, @NonNull ImageView imgCard, @NonNull TextView tvCardName, @NonNull TextView tvExpire) {
    this.rootView = rootView;
    this.cvMain = cvMain;
    this.imgCard = imgCard;
    this.tvCardName = tvCardName;
    this.tvExpire = tvExpire;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardCreditCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardCreditCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so bind always gets the layout's own root. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.card_credit_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardCreditCardItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A root that is not a CardView fails here with a ClassCastException, before any child
      // lookup.
      CardView cvMain = (CardView) rootView;

      id = R.id.imgCard;
      ImageView imgCard = ViewBindings.findChildViewById(rootView, id);
      if (imgCard == null) {
        break missingId;
      }

      id = R.id.tvCardName;
      TextView tvCardName = ViewBindings.findChildViewById(rootView, id);
      if (tvCardName == null) {
        break missingId;
      }

      id = R.id.tvExpire;
      TextView tvExpire = ViewBindings.findChildViewById(rootView, id);
      if (tvExpire == null) {
        break missingId;
      }

      return new CardCreditCardItemBinding((CardView) rootView, cvMain, imgCard, tvCardName, tvExpire);
    }
    // Reached only by a break, so id still holds the first id that was not found. For example, a
    // missing tvCardName gives a message ending in its package:id/tvCardName name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
