/*
 * Gives typed access to a participant list row: name and initial text views; camera, microphone,
 * pinned and speaker icons; and the row itself. inflate creates the layout unattached, adds it to
 * the parent only on request, and delegates to bind. bind checks the required children in a fixed
 * order and stops at the first absent one. The exception therefore names that id, and later
 * children are never looked up.
 */
package com.welnozo.hosplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnozo.hosplatform.R;

public final class ItemTelemedParticipantBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView participantCamera;

  @NonNull
  public final TextView participantInitial;

  @NonNull
  public final ImageView participantMic;

  @NonNull
  public final TextView participantName;

  @NonNull
  public final ImageView participantPinned;

  @NonNull
  public final LinearLayout participantRow;

  @NonNull
  public final ImageView participantSpeaker;

  /**
   * Stores references only. bind passes the same view as both rootView and participantRow.
   */
  private ItemTelemedParticipantBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView participantCamera, @NonNull TextView participantInitial,
      @NonNull ImageView participantMic, @NonNull TextView participantName,
      @NonNull ImageView participantPinned, @NonNull LinearLayout participantRow,
      @NonNull ImageView participantSpeaker) {
    this.rootView = rootView;
    this.participantCamera = participantCamera;
    this.participantInitial = participantInitial;
    this.participantMic = participantMic;
    this.participantName = participantName;
    this.participantPinned = participantPinned;
    this.participantRow = participantRow;
    this.participantSpeaker = participantSpeaker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTelemedParticipantBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent, so nothing is attached and no container
    // layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTelemedParticipantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so a parent given only for layout params does not receive
    // the row. With attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_telemed_participant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTelemedParticipantBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.participant_camera;
      ImageView participantCamera = ViewBindings.findChildViewById(rootView, id);
      if (participantCamera == null) {
        break missingId;
      }

      id = R.id.participant_initial;
      TextView participantInitial = ViewBindings.findChildViewById(rootView, id);
      if (participantInitial == null) {
        break missingId;
      }

      id = R.id.participant_mic;
      ImageView participantMic = ViewBindings.findChildViewById(rootView, id);
      if (participantMic == null) {
        break missingId;
      }

      id = R.id.participant_name;
      TextView participantName = ViewBindings.findChildViewById(rootView, id);
      if (participantName == null) {
        break missingId;
      }

      id = R.id.participant_pinned;
      ImageView participantPinned = ViewBindings.findChildViewById(rootView, id);
      if (participantPinned == null) {
        break missingId;
      }

      // participantRow is the root itself, so it is cast rather than searched for. If the root is
      // not a LinearLayout, this cast throws ClassCastException only after the five lookups above
      // succeed. A missing earlier child produces the NullPointerException instead.
      LinearLayout participantRow = (LinearLayout) rootView;

      id = R.id.participant_speaker;
      // A view under participant_speaker that is not an ImageView fails on this assignment with
      // ClassCastException, not with the missing-view exception.
      ImageView participantSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (participantSpeaker == null) {
        break missingId;
      }

      return new ItemTelemedParticipantBinding((LinearLayout) rootView, participantCamera,
          participantInitial, participantMic, participantName, participantPinned, participantRow,
          participantSpeaker);
    }
    // Example: if participant_mic is absent, id holds R.id.participant_mic at the break. The
    // message is then the fixed prefix followed by that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
