/*
 * Binds the appointment upload confirmation screen, which has four parallel groups (document, lab,
 * treatment and x-ray), each made of a Button, a RecyclerView and an AppCompatTextView. Around
 * them sit cancel and submit buttons, a back image, a header, a warning text and a scroll
 * container. inflate produces the root and passes it to bind, which resolves twenty children in a
 * fixed order, takes the root itself as main, and throws on the first id it cannot find.
 */
package com.welnozo.hosplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnozo.hosplatform.R;

public final class ActivityAppointmentConfirmUploadFilesBinding implements ViewBinding {
  /**
   * rootView and main refer to the same ConstraintLayout object, and getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  /**
   * btnDocument, btnLab, btnTreatment and btnXray line up with the recView and tv fields of the
   * same suffix, while btnCancel and btnSubmit stand apart from the four groups.
   */
  @NonNull
  public final Button btnDocument;

  @NonNull
  public final Button btnLab;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final Button btnTreatment;

  @NonNull
  public final Button btnXray;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout linUploadFiles;

  @NonNull
  public final ConstraintLayout main;

  /**
   * There is one list per upload category, and each must be present in the layout or bind fails.
   */
  @NonNull
  public final RecyclerView recViewDocument;

  @NonNull
  public final RecyclerView recViewLab;

  @NonNull
  public final RecyclerView recViewTreatment;

  @NonNull
  public final RecyclerView recViewXray;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final ScrollView scroll;

  /**
   * The category labels are AppCompatTextView while tvHeader and tvWarningUpload are plain
   * TextView. bind casts to these declared types, so changing a view's class in the layout means
   * changing its field type here too.
   */
  @NonNull
  public final AppCompatTextView tvDocument;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final AppCompatTextView tvLab;

  @NonNull
  public final AppCompatTextView tvTreatment;

  @NonNull
  public final TextView tvWarningUpload;

  @NonNull
  public final AppCompatTextView tvXray;

  /**
   * Arguments must follow the field order exactly. Many of them share a type, so swapping two
   * RecyclerViews or two Buttons still compiles but wires the wrong view to a field.
   */
  private ActivityAppointmentConfirmUploadFilesBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnDocument, @NonNull Button btnLab,
      @NonNull Button btnSubmit, @NonNull Button btnTreatment, @NonNull Button btnXray,
      @NonNull ImageView imgBack, @NonNull LinearLayout linUploadFiles,
      @NonNull ConstraintLayout main, @NonNull RecyclerView recViewDocument,
      @NonNull RecyclerView recViewLab, @NonNull RecyclerView recViewTreatment,
      @NonNull RecyclerView recViewXray, @NonNull RelativeLayout rlHeader,
      @NonNull ScrollView scroll, @NonNull AppCompatTextView tvDocument,
      @NonNull TextView tvHeader, @NonNull AppCompatTextView tvLab,
      @NonNull AppCompatTextView tvTreatment, @NonNull TextView tvWarningUpload,
      @NonNull AppCompatTextView tvXray) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDocument = btnDocument;
    this.btnLab = btnLab;
    this.btnSubmit = btnSubmit;
    this.btnTreatment = btnTreatment;
    this.btnXray = btnXray;
    this.imgBack = imgBack;
    this.linUploadFiles = linUploadFiles;
    this.main = main;
    this.recViewDocument = recViewDocument;
    this.recViewLab = recViewLab;
    this.recViewTreatment = recViewTreatment;
    this.recViewXray = recViewXray;
    this.rlHeader = rlHeader;
    this.scroll = scroll;
    this.tvDocument = tvDocument;
    this.tvHeader = tvHeader;
    this.tvLab = tvLab;
    this.tvTreatment = tvTreatment;
    this.tvWarningUpload = tvWarningUpload;
    this.tvXray = tvXray;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppointmentConfirmUploadFilesBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached, and the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppointmentConfirmUploadFilesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand afterwards. A true attachToParent with a null parent
    // fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_appointment_confirm_upload_files, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppointmentConfirmUploadFilesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is overwritten before every lookup, so when a check breaks out, the message after the
    // block names the view that was missing. Only the first missing view in this order is
    // reported, even if several are absent.
    missingId: {
      id = R.id.btnCancel;
      // A view found under this id but of another class throws ClassCastException on assignment
      // instead of taking the missing-id path.
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnDocument;
      Button btnDocument = ViewBindings.findChildViewById(rootView, id);
      if (btnDocument == null) {
        break missingId;
      }

      id = R.id.btnLab;
      Button btnLab = ViewBindings.findChildViewById(rootView, id);
      if (btnLab == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.btnTreatment;
      Button btnTreatment = ViewBindings.findChildViewById(rootView, id);
      if (btnTreatment == null) {
        break missingId;
      }

      id = R.id.btnXray;
      Button btnXray = ViewBindings.findChildViewById(rootView, id);
      if (btnXray == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.linUploadFiles;
      LinearLayout linUploadFiles = ViewBindings.findChildViewById(rootView, id);
      if (linUploadFiles == null) {
        break missingId;
      }

      // The root doubles as main, so it needs no lookup; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.recViewDocument;
      RecyclerView recViewDocument = ViewBindings.findChildViewById(rootView, id);
      if (recViewDocument == null) {
        break missingId;
      }

      id = R.id.recViewLab;
      RecyclerView recViewLab = ViewBindings.findChildViewById(rootView, id);
      if (recViewLab == null) {
        break missingId;
      }

      id = R.id.recViewTreatment;
      RecyclerView recViewTreatment = ViewBindings.findChildViewById(rootView, id);
      if (recViewTreatment == null) {
        break missingId;
      }

      id = R.id.recViewXray;
      RecyclerView recViewXray = ViewBindings.findChildViewById(rootView, id);
      if (recViewXray == null) {
        break missingId;
      }

      id = R.id.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      // Each lookup searches the root's children and their descendants, so views nested inside
      // this ScrollView are still found.
      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.tvDocument;
      AppCompatTextView tvDocument = ViewBindings.findChildViewById(rootView, id);
      if (tvDocument == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tvLab;
      AppCompatTextView tvLab = ViewBindings.findChildViewById(rootView, id);
      if (tvLab == null) {
        break missingId;
      }

      id = R.id.tvTreatment;
      AppCompatTextView tvTreatment = ViewBindings.findChildViewById(rootView, id);
      if (tvTreatment == null) {
        break missingId;
      }

      id = R.id.tvWarningUpload;
      TextView tvWarningUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvWarningUpload == null) {
        break missingId;
      }

      id = R.id.tvXray;
      AppCompatTextView tvXray = ViewBindings.findChildViewById(rootView, id);
      if (tvXray == null) {
        break missingId;
      }

      // Argument positions mirror the constructor, and main and the cast root passed first are the
      // same object.
      return new ActivityAppointmentConfirmUploadFilesBinding((ConstraintLayout) rootView, btnCancel,
          btnDocument, btnLab, btnSubmit, btnTreatment, btnXray, imgBack, linUploadFiles, main,
          recViewDocument, recViewLab, recViewTreatment, recViewXray, rlHeader, scroll, tvDocument,
          tvHeader, tvLab, tvTreatment, tvWarningUpload, tvXray);
    }
    // Converts the id left over from the failed lookup into its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
