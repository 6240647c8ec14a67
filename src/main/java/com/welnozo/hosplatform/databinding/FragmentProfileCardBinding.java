/*
 * Binds the 25 views of the fragment_profile_card layout, held as 24 public fields plus the
 * private root. Most of them are rows built from a LinearLayout container, a title TextView and a
 * value TextView, alongside images, a guideline, a card container and a scroll view. Callers reach
 * it through either inflate overload, which inflates the layout and delegates to bind, or call
 * bind on an already inflated view. bind looks up every view in a fixed order, constructs the
 * holder only if all are present, and otherwise throws with the resource name of the first one
 * missing.
 */
package com.welnozo.hosplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnozo.hosplatform.R;

public final class FragmentProfileCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each row has three fields: the container, then the value text, then the title text. Code that
   * fills or hides a row usually needs the container, not just the two texts.
   */
  @NonNull
  public final LinearLayout birthDateLayout;

  @NonNull
  public final TextView birthDateTextView;

  @NonNull
  public final TextView birthDateTitleTextView;

  @NonNull
  public final LinearLayout fullEngNameLayout;

  @NonNull
  public final TextView fullEngNameTextView;

  @NonNull
  public final TextView fullEngNameTitleTextView;

  @NonNull
  public final LinearLayout fullNameLayout;

  @NonNull
  public final TextView fullNameTextView;

  @NonNull
  public final TextView fullNameTitleTextView;

  @NonNull
  public final LinearLayout genderLayout;

  @NonNull
  public final TextView genderTextView;

  @NonNull
  public final TextView genderTitleTextView;

  /**
   * A ConstraintLayout positioning helper. It is held because it has an id, and bind still treats
   * it as required.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final LinearLayout hnLayout;

  @NonNull
  public final TextView hnTextView;

  @NonNull
  public final TextView hnTitleTextView;

  @NonNull
  public final AppCompatImageView imgBottomCard;

  @NonNull
  public final AppCompatImageView imgHeader;

  @NonNull
  public final AppCompatImageView imgProfile;

  /**
   * The phone row's texts are named mobilePhone while its container is phoneNoLayout, so the names
   * of the three parts of this row do not match.
   */
  @NonNull
  public final TextView mobilePhoneTextView;

  @NonNull
  public final TextView mobilePhoneTitleTextView;

  @NonNull
  public final LinearLayout phoneNoLayout;

  /**
   * Bound from the layout id rl_card, so the field name and the id differ.
   */
  @NonNull
  public final ConstraintLayout rlCard;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Takes 25 positional arguments in the same order as the call at the end of bind. Several
   * neighbours share a type, such as the TextView pairs, so swapping two of them still compiles
   * but wires the wrong views.
   */
  private FragmentProfileCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout birthDateLayout, @NonNull TextView birthDateTextView,
      @NonNull TextView birthDateTitleTextView, @NonNull LinearLayout fullEngNameLayout,
      @NonNull TextView fullEngNameTextView, @NonNull TextView fullEngNameTitleTextView,
      @NonNull LinearLayout fullNameLayout, @NonNull TextView fullNameTextView,
      @NonNull TextView fullNameTitleTextView, @NonNull LinearLayout genderLayout,
      @NonNull TextView genderTextView, @NonNull TextView genderTitleTextView,
      @NonNull Guideline guideline, @NonNull LinearLayout hnLayout, @NonNull TextView hnTextView,
      @NonNull TextView hnTitleTextView, @NonNull AppCompatImageView imgBottomCard,
      @NonNull AppCompatImageView imgHeader, @NonNull AppCompatImageView imgProfile,
      @NonNull TextView mobilePhoneTextView, @NonNull TextView mobilePhoneTitleTextView,
      @NonNull LinearLayout phoneNoLayout, @NonNull ConstraintLayout rlCard,
      @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.birthDateLayout = birthDateLayout;
    this.birthDateTextView = birthDateTextView;
    this.birthDateTitleTextView = birthDateTitleTextView;
    this.fullEngNameLayout = fullEngNameLayout;
    this.fullEngNameTextView = fullEngNameTextView;
    this.fullEngNameTitleTextView = fullEngNameTitleTextView;
    this.fullNameLayout = fullNameLayout;
    this.fullNameTextView = fullNameTextView;
    this.fullNameTitleTextView = fullNameTitleTextView;
    this.genderLayout = genderLayout;
    this.genderTextView = genderTextView;
    this.genderTitleTextView = genderTitleTextView;
    this.guideline = guideline;
    this.hnLayout = hnLayout;
    this.hnTextView = hnTextView;
    this.hnTitleTextView = hnTitleTextView;
    this.imgBottomCard = imgBottomCard;
    this.imgHeader = imgHeader;
    this.imgProfile = imgProfile;
    this.mobilePhoneTextView = mobilePhoneTextView;
    this.mobilePhoneTitleTextView = mobilePhoneTitleTextView;
    this.phoneNoLayout = phoneNoLayout;
    this.rlCard = rlCard;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout passed to the constructor, which is the view that was
    // inflated or given to bind.
    return rootView;
  }

  @NonNull
  public static FragmentProfileCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no layout params are taken from a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the returned view is the layout root even when a parent is given. The parent
    // contributes layout params only.
    View root = inflater.inflate(R.layout.fragment_profile_card, parent, false);
    // Attaching requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileCardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step writes the id before searching, so a break leaves id at the failing lookup. For
    // example, if imgHeader is missing, the seventeen lookups before it succeed, the search stops
    // there, and imgProfile through scrollView are never checked.
    missingId: {
      id = R.id.birthDateLayout;
      LinearLayout birthDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (birthDateLayout == null) {
        break missingId;
      }

      id = R.id.birthDateTextView;
      TextView birthDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (birthDateTextView == null) {
        break missingId;
      }

      id = R.id.birthDateTitleTextView;
      TextView birthDateTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (birthDateTitleTextView == null) {
        break missingId;
      }

      id = R.id.fullEngNameLayout;
      LinearLayout fullEngNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (fullEngNameLayout == null) {
        break missingId;
      }

      id = R.id.fullEngNameTextView;
      TextView fullEngNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (fullEngNameTextView == null) {
        break missingId;
      }

      id = R.id.fullEngNameTitleTextView;
      TextView fullEngNameTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (fullEngNameTitleTextView == null) {
        break missingId;
      }

      id = R.id.fullNameLayout;
      LinearLayout fullNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (fullNameLayout == null) {
        break missingId;
      }

      id = R.id.fullNameTextView;
      TextView fullNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (fullNameTextView == null) {
        break missingId;
      }

      id = R.id.fullNameTitleTextView;
      TextView fullNameTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (fullNameTitleTextView == null) {
        break missingId;
      }

      id = R.id.genderLayout;
      LinearLayout genderLayout = ViewBindings.findChildViewById(rootView, id);
      if (genderLayout == null) {
        break missingId;
      }

      id = R.id.genderTextView;
      TextView genderTextView = ViewBindings.findChildViewById(rootView, id);
      if (genderTextView == null) {
        break missingId;
      }

      id = R.id.genderTitleTextView;
      TextView genderTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (genderTitleTextView == null) {
        break missingId;
      }

      // The guideline is looked up like any other view, so removing it from the layout makes bind
      // throw even though it draws nothing.
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.hnLayout;
      LinearLayout hnLayout = ViewBindings.findChildViewById(rootView, id);
      if (hnLayout == null) {
        break missingId;
      }

      id = R.id.hnTextView;
      TextView hnTextView = ViewBindings.findChildViewById(rootView, id);
      if (hnTextView == null) {
        break missingId;
      }

      id = R.id.hnTitleTextView;
      TextView hnTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (hnTitleTextView == null) {
        break missingId;
      }

      id = R.id.imgBottomCard;
      AppCompatImageView imgBottomCard = ViewBindings.findChildViewById(rootView, id);
      if (imgBottomCard == null) {
        break missingId;
      }

      id = R.id.imgHeader;
      AppCompatImageView imgHeader = ViewBindings.findChildViewById(rootView, id);
      if (imgHeader == null) {
        break missingId;
      }

      id = R.id.imgProfile;
      AppCompatImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.mobilePhoneTextView;
      TextView mobilePhoneTextView = ViewBindings.findChildViewById(rootView, id);
      if (mobilePhoneTextView == null) {
        break missingId;
      }

      id = R.id.mobilePhoneTitleTextView;
      TextView mobilePhoneTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (mobilePhoneTitleTextView == null) {
        break missingId;
      }

      id = R.id.phoneNoLayout;
      LinearLayout phoneNoLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneNoLayout == null) {
        break missingId;
      }

      // Uses rl_card, the underscore form of the id, which matches the layout rather than the
      // field name.
      id = R.id.rl_card;
      ConstraintLayout rlCard = ViewBindings.findChildViewById(rootView, id);
      if (rlCard == null) {
        break missingId;
      }

      // This is the last lookup. Passing it means all 24 children were found.
      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The argument order here must match the constructor's parameter list. The cast of rootView
      // throws ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentProfileCardBinding((ConstraintLayout) rootView, birthDateLayout,
          birthDateTextView, birthDateTitleTextView, fullEngNameLayout, fullEngNameTextView,
          fullEngNameTitleTextView, fullNameLayout, fullNameTextView, fullNameTitleTextView,
          genderLayout, genderTextView, genderTitleTextView, guideline, hnLayout, hnTextView,
          hnTitleTextView, imgBottomCard, imgHeader, imgProfile, mobilePhoneTextView,
          mobilePhoneTitleTextView, phoneNoLayout, rlCard, scrollView);
    }
    // getResourceName converts the stored numeric id into its package:type/entry form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries that resource name, so a missing view shows up by name rather than as a
    // bare number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
