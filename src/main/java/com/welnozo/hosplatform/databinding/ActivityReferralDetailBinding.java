/*
 * Binds the views of the activity_referral_detail layout into one object whose final fields give
 * typed access to each of them. inflate builds the tree from that layout and passes it to bind,
 * and bind can also be called alone on a tree already inflated from it. bind looks up 47 child
 * views by id in a fixed order and takes the root itself by cast. It either returns a binding with
 * every field set or throws a NullPointerException naming the first id it did not find. The fields
 * fall into lbl, rl and tv groups, plus imgBack, recViewFiles and the root, and nothing here reads
 * or writes their content.
 */
package com.welnozo.hosplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnozo.hosplatform.R;

/**
 * Final, with a private constructor, so instances come only from bind, directly or through
 * inflate, and never hold a null view.
 */
public final class ActivityReferralDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgBack;

  /**
   * First of thirteen lbl-prefixed TextViews. Like every view field here, it is found by an id
   * spelled like the field name, with rlHeader as the single exception.
   */
  @NonNull
  public final TextView lblAttachImage;

  @NonNull
  public final TextView lblBirthday;

  @NonNull
  public final TextView lblCitizenId;

  @NonNull
  public final TextView lblDetail;

  @NonNull
  public final TextView lblEmail;

  @NonNull
  public final TextView lblFirstName;

  @NonNull
  public final TextView lblFrom;

  @NonNull
  public final TextView lblHnNo;

  @NonNull
  public final TextView lblLastName;

  @NonNull
  public final TextView lblMedical;

  @NonNull
  public final TextView lblMobileNo;

  @NonNull
  public final TextView lblReferralRemark;

  @NonNull
  public final TextView lblTitleName;

  /**
   * Same object as the private rootView and the value getRoot returns. bind takes it by a cast,
   * not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout main;

  /**
   * This class sets no adapter or layout manager on this RecyclerView, so nothing here decides
   * what it lists.
   */
  @NonNull
  public final RecyclerView recViewFiles;

  /**
   * First of thirteen RelativeLayouts. bind checks them after the lbl views and recViewFiles, and
   * before any tv view.
   */
  @NonNull
  public final RelativeLayout rlBirthday;

  @NonNull
  public final RelativeLayout rlCitizenId;

  @NonNull
  public final RelativeLayout rlDetail;

  @NonNull
  public final RelativeLayout rlEmail;

  @NonNull
  public final RelativeLayout rlFirstName;

  @NonNull
  public final RelativeLayout rlFrom;

  /**
   * Bound from R.id.rl_header, the one field here whose id is spelled differently from its name.
   */
  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final RelativeLayout rlHnNo;

  @NonNull
  public final RelativeLayout rlLastName;

  @NonNull
  public final RelativeLayout rlMedical;

  @NonNull
  public final RelativeLayout rlMobileNo;

  /**
   * Its id is R.id.rlRemark, while the lbl and tv fields beside it carry ReferralRemark in their
   * names. The lookup goes by the id alone, so renaming a field does not change which view it
   * gets.
   */
  @NonNull
  public final RelativeLayout rlRemark;

  @NonNull
  public final RelativeLayout rlTitleName;

  /**
   * First of nineteen tv-prefixed TextViews, all checked in bind after every lbl and rl view.
   */
  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvCitizenId;

  @NonNull
  public final TextView tvDateFrom;

  @NonNull
  public final TextView tvDateRequest;

  @NonNull
  public final TextView tvDateTo;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvFirstName;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvHnNo;

  @NonNull
  public final TextView tvLastName;

  @NonNull
  public final TextView tvMedical;

  @NonNull
  public final TextView tvMobileNo;

  @NonNull
  public final TextView tvOtherDetail;

  @NonNull
  public final TextView tvReferralRemark;

  @NonNull
  public final TextView tvReferralStatus;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleDateFrom;

  @NonNull
  public final TextView tvTitleDateTo;

  @NonNull
  public final TextView tvTitleName;

  /**
   * Takes 49 positional arguments, 32 of them TextViews. Swapping two of them in the call from
   * bind still compiles but silently wires the wrong views, so any edit here must be mirrored in
   * that call's order.
   */
  private ActivityReferralDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgBack, @NonNull TextView lblAttachImage, @NonNull TextView lblBirthday,
      @NonNull TextView lblCitizenId, @NonNull TextView lblDetail, @NonNull TextView lblEmail,
      @NonNull TextView lblFirstName, @NonNull TextView lblFrom, @NonNull TextView lblHnNo,
      @NonNull TextView lblLastName, @NonNull TextView lblMedical, @NonNull TextView lblMobileNo,
      @NonNull TextView lblReferralRemark, @NonNull TextView lblTitleName,
      @NonNull ConstraintLayout main, @NonNull RecyclerView recViewFiles,
      @NonNull RelativeLayout rlBirthday, @NonNull RelativeLayout rlCitizenId,
      @NonNull RelativeLayout rlDetail, @NonNull RelativeLayout rlEmail,
      @NonNull RelativeLayout rlFirstName, @NonNull RelativeLayout rlFrom,
      @NonNull RelativeLayout rlHeader, @NonNull RelativeLayout rlHnNo,
      @NonNull RelativeLayout rlLastName, @NonNull RelativeLayout rlMedical,
      @NonNull RelativeLayout rlMobileNo, @NonNull RelativeLayout rlRemark,
      @NonNull RelativeLayout rlTitleName, @NonNull TextView tvBirthday, @NonNull TextView tvCitizenId,
      @NonNull TextView tvDateFrom, @NonNull TextView tvDateRequest, @NonNull TextView tvDateTo,
      @NonNull TextView tvEmail, @NonNull TextView tvFirstName, @NonNull TextView tvFrom,
      @NonNull TextView tvHnNo, @NonNull TextView tvLastName, @NonNull TextView tvMedical,
      @NonNull TextView tvMobileNo, @NonNull TextView tvOtherDetail,
      @NonNull TextView tvReferralRemark, @NonNull TextView tvReferralStatus,
      @NonNull TextView tvTitle, @NonNull TextView tvTitleDateFrom,
      @NonNull TextView tvTitleDateTo, @NonNull TextView tvTitleName) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.lblAttachImage = lblAttachImage;
    this.lblBirthday = lblBirthday;
    this.lblCitizenId = lblCitizenId;
    this.lblDetail = lblDetail;
    this.lblEmail = lblEmail;
    this.lblFirstName = lblFirstName;
    this.lblFrom = lblFrom;
    this.lblHnNo = lblHnNo;
    this.lblLastName = lblLastName;
    this.lblMedical = lblMedical;
    this.lblMobileNo = lblMobileNo;
    this.lblReferralRemark = lblReferralRemark;
    this.lblTitleName = lblTitleName;
    this.main = main;
    this.recViewFiles = recViewFiles;
    this.rlBirthday = rlBirthday;
    this.rlCitizenId = rlCitizenId;
    this.rlDetail = rlDetail;
    this.rlEmail = rlEmail;
    this.rlFirstName = rlFirstName;
    this.rlFrom = rlFrom;
    this.rlHeader = rlHeader;
    this.rlHnNo = rlHnNo;
    this.rlLastName = rlLastName;
    this.rlMedical = rlMedical;
    this.rlMobileNo = rlMobileNo;
    this.rlRemark = rlRemark;
    this.rlTitleName = rlTitleName;
    this.tvBirthday = tvBirthday;
    this.tvCitizenId = tvCitizenId;
    this.tvDateFrom = tvDateFrom;
    this.tvDateRequest = tvDateRequest;
    this.tvDateTo = tvDateTo;
    this.tvEmail = tvEmail;
    this.tvFirstName = tvFirstName;
    this.tvFrom = tvFrom;
    this.tvHnNo = tvHnNo;
    this.tvLastName = tvLastName;
    this.tvMedical = tvMedical;
    this.tvMobileNo = tvMobileNo;
    this.tvOtherDetail = tvOtherDetail;
    this.tvReferralRemark = tvReferralRemark;
    this.tvReferralStatus = tvReferralStatus;
    this.tvTitle = tvTitle;
    this.tvTitleDateFrom = tvTitleDateFrom;
    this.tvTitleDateTo = tvTitleDateTo;
    this.tvTitleName = tvTitleName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReferralDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReferralDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. attachToRoot
    // stays false and attaching happens below, so the root given to bind is the layout's own view
    // rather than the parent.
    View root = inflater.inflate(R.layout.activity_referral_detail, parent, false);
    // When attachToParent is true, parent must not be null, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReferralDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The first null lookup ends the search, so if both lblEmail and tvEmail were missing, the
      // exception would name lblEmail only, since it is checked first.
      id = R.id.imgBack;
      // findChildViewById returns a generic type that is cast at this assignment. If the view
      // under this id is not an ImageView, bind throws ClassCastException here instead of the
      // missing-view exception.
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      // Each lookup searches the subtree afresh, so one bind makes 47 separate searches.
      id = R.id.lblAttachImage;
      TextView lblAttachImage = ViewBindings.findChildViewById(rootView, id);
      if (lblAttachImage == null) {
        break missingId;
      }

      id = R.id.lblBirthday;
      TextView lblBirthday = ViewBindings.findChildViewById(rootView, id);
      if (lblBirthday == null) {
        break missingId;
      }

      id = R.id.lblCitizenId;
      TextView lblCitizenId = ViewBindings.findChildViewById(rootView, id);
      if (lblCitizenId == null) {
        break missingId;
      }

      id = R.id.lblDetail;
      TextView lblDetail = ViewBindings.findChildViewById(rootView, id);
      if (lblDetail == null) {
        break missingId;
      }

      id = R.id.lblEmail;
      TextView lblEmail = ViewBindings.findChildViewById(rootView, id);
      if (lblEmail == null) {
        break missingId;
      }

      id = R.id.lblFirstName;
      TextView lblFirstName = ViewBindings.findChildViewById(rootView, id);
      if (lblFirstName == null) {
        break missingId;
      }

      id = R.id.lblFrom;
      TextView lblFrom = ViewBindings.findChildViewById(rootView, id);
      if (lblFrom == null) {
        break missingId;
      }

      id = R.id.lblHnNo;
      TextView lblHnNo = ViewBindings.findChildViewById(rootView, id);
      if (lblHnNo == null) {
        break missingId;
      }

      id = R.id.lblLastName;
      TextView lblLastName = ViewBindings.findChildViewById(rootView, id);
      if (lblLastName == null) {
        break missingId;
      }

      id = R.id.lblMedical;
      TextView lblMedical = ViewBindings.findChildViewById(rootView, id);
      if (lblMedical == null) {
        break missingId;
      }

      id = R.id.lblMobileNo;
      TextView lblMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (lblMobileNo == null) {
        break missingId;
      }

      id = R.id.lblReferralRemark;
      TextView lblReferralRemark = ViewBindings.findChildViewById(rootView, id);
      if (lblReferralRemark == null) {
        break missingId;
      }

      id = R.id.lblTitleName;
      TextView lblTitleName = ViewBindings.findChildViewById(rootView, id);
      if (lblTitleName == null) {
        break missingId;
      }

      // The root is taken by cast because findChildViewById searches only below the given view. A
      // root that is not a ConstraintLayout fails here with ClassCastException.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.recViewFiles;
      RecyclerView recViewFiles = ViewBindings.findChildViewById(rootView, id);
      if (recViewFiles == null) {
        break missingId;
      }

      id = R.id.rlBirthday;
      RelativeLayout rlBirthday = ViewBindings.findChildViewById(rootView, id);
      if (rlBirthday == null) {
        break missingId;
      }

      id = R.id.rlCitizenId;
      RelativeLayout rlCitizenId = ViewBindings.findChildViewById(rootView, id);
      if (rlCitizenId == null) {
        break missingId;
      }

      id = R.id.rlDetail;
      RelativeLayout rlDetail = ViewBindings.findChildViewById(rootView, id);
      if (rlDetail == null) {
        break missingId;
      }

      id = R.id.rlEmail;
      RelativeLayout rlEmail = ViewBindings.findChildViewById(rootView, id);
      if (rlEmail == null) {
        break missingId;
      }

      id = R.id.rlFirstName;
      RelativeLayout rlFirstName = ViewBindings.findChildViewById(rootView, id);
      if (rlFirstName == null) {
        break missingId;
      }

      id = R.id.rlFrom;
      RelativeLayout rlFrom = ViewBindings.findChildViewById(rootView, id);
      if (rlFrom == null) {
        break missingId;
      }

      // Uses the underscored id rl_header, so search for that name when tracing this view in the
      // layout.
      id = R.id.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.rlHnNo;
      RelativeLayout rlHnNo = ViewBindings.findChildViewById(rootView, id);
      if (rlHnNo == null) {
        break missingId;
      }

      id = R.id.rlLastName;
      RelativeLayout rlLastName = ViewBindings.findChildViewById(rootView, id);
      if (rlLastName == null) {
        break missingId;
      }

      id = R.id.rlMedical;
      RelativeLayout rlMedical = ViewBindings.findChildViewById(rootView, id);
      if (rlMedical == null) {
        break missingId;
      }

      id = R.id.rlMobileNo;
      RelativeLayout rlMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (rlMobileNo == null) {
        break missingId;
      }

      id = R.id.rlRemark;
      RelativeLayout rlRemark = ViewBindings.findChildViewById(rootView, id);
      if (rlRemark == null) {
        break missingId;
      }

      id = R.id.rlTitleName;
      RelativeLayout rlTitleName = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleName == null) {
        break missingId;
      }

      id = R.id.tvBirthday;
      TextView tvBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tvCitizenId;
      TextView tvCitizenId = ViewBindings.findChildViewById(rootView, id);
      if (tvCitizenId == null) {
        break missingId;
      }

      id = R.id.tvDateFrom;
      TextView tvDateFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvDateFrom == null) {
        break missingId;
      }

      id = R.id.tvDateRequest;
      TextView tvDateRequest = ViewBindings.findChildViewById(rootView, id);
      if (tvDateRequest == null) {
        break missingId;
      }

      id = R.id.tvDateTo;
      TextView tvDateTo = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTo == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvFirstName;
      TextView tvFirstName = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstName == null) {
        break missingId;
      }

      id = R.id.tvFrom;
      TextView tvFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvFrom == null) {
        break missingId;
      }

      id = R.id.tvHnNo;
      TextView tvHnNo = ViewBindings.findChildViewById(rootView, id);
      if (tvHnNo == null) {
        break missingId;
      }

      id = R.id.tvLastName;
      TextView tvLastName = ViewBindings.findChildViewById(rootView, id);
      if (tvLastName == null) {
        break missingId;
      }

      id = R.id.tvMedical;
      TextView tvMedical = ViewBindings.findChildViewById(rootView, id);
      if (tvMedical == null) {
        break missingId;
      }

      id = R.id.tvMobileNo;
      TextView tvMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileNo == null) {
        break missingId;
      }

      id = R.id.tvOtherDetail;
      TextView tvOtherDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherDetail == null) {
        break missingId;
      }

      id = R.id.tvReferralRemark;
      TextView tvReferralRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvReferralRemark == null) {
        break missingId;
      }

      id = R.id.tvReferralStatus;
      TextView tvReferralStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvReferralStatus == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleDateFrom;
      TextView tvTitleDateFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDateFrom == null) {
        break missingId;
      }

      id = R.id.tvTitleDateTo;
      TextView tvTitleDateTo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDateTo == null) {
        break missingId;
      }

      id = R.id.tvTitleName;
      TextView tvTitleName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleName == null) {
        break missingId;
      }

      // Reached only after all 47 lookups succeed. The arguments follow the constructor's
      // parameter order exactly, with main and the first argument being the same cast root.
      return new ActivityReferralDetailBinding((ConstraintLayout) rootView, imgBack,
          lblAttachImage, lblBirthday, lblCitizenId, lblDetail, lblEmail, lblFirstName, lblFrom,
          lblHnNo, lblLastName, lblMedical, lblMobileNo, lblReferralRemark, lblTitleName, main,
          recViewFiles, rlBirthday, rlCitizenId, rlDetail, rlEmail, rlFirstName, rlFrom, rlHeader,
          rlHnNo, rlLastName, rlMedical, rlMobileNo, rlRemark, rlTitleName, tvBirthday, tvCitizenId,
          tvDateFrom, tvDateRequest, tvDateTo, tvEmail, tvFirstName, tvFrom, tvHnNo, tvLastName,
          tvMedical, tvMobileNo, tvOtherDetail, tvReferralRemark, tvReferralStatus, tvTitle,
          tvTitleDateFrom, tvTitleDateTo, tvTitleName);
    }
    // Turns the numeric id of the first missing view into its full resource name, in
    // package:type/entry form, so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by throwing rather than by returning null. A layout edit that
    // drops or renames one of these ids therefore fails at the first bind of this layout, not
    // later at a field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
