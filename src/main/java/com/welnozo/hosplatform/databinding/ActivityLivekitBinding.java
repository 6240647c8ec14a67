/*
 * Binds the views of the activity_livekit layout to typed, final fields so calling code can reach
 * each control without doing its own lookups. Control flows from inflate to bind to the private
 * constructor. inflate builds the view tree from the layout resource and may attach it to a
 * parent. bind finds each required child by id and stops at the first one that is absent. The
 * constructor stores the views that were found. A missing view makes bind throw a
 * NullPointerException that names the id's resource name, so a binding that is returned has every
 * field set, and the root and the main field are the same ConstraintLayout instance.
 */
package com.welnozo.hosplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnozo.hosplatform.R;

import io.livekit.android.renderer.TextureViewRenderer;

/**
 * Instances come only from bind, called directly or through either inflate overload, because the
 * constructor is private; every field is assigned once there and never reassigned, so a binding
 * stays tied to the single view tree it was built from.
 */
public final class ActivityLivekitBinding implements ViewBinding {
  /**
   * Backs getRoot; bind passes the cast root view here, so this always refers to the same object
   * as main.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnCamera;

  @NonNull
  public final ImageButton btnChat;

  @NonNull
  public final ImageButton btnChatClose;

  @NonNull
  public final ImageButton btnChatSend;

  @NonNull
  public final ImageButton btnFlipCamera;

  @NonNull
  public final ImageButton btnHangup;

  @NonNull
  public final ImageButton btnMic;

  @NonNull
  public final ImageButton btnMore;

  @NonNull
  public final ImageButton btnParticipants;

  @NonNull
  public final ImageButton btnParticipantsClose;

  @NonNull
  public final ImageButton btnSpeaker;

  @NonNull
  public final ImageButton btnViewMode;

  @NonNull
  public final TextView chatEmpty;

  @NonNull
  public final LinearLayout chatPanel;

  @NonNull
  public final FrameLayout chatScrim;

  /**
   * Held as a plain View, like recordingDot, so only View methods are reachable without a cast;
   * bind's lookup accepts any view class under this id.
   */
  @NonNull
  public final View chatUnreadDot;

  @NonNull
  public final LinearLayout controlsBar;

  @NonNull
  public final EditText etChat;

  @NonNull
  public final RelativeLayout headerContent;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout itemCamera;

  @NonNull
  public final LinearLayout itemChat;

  @NonNull
  public final LinearLayout itemHangup;

  @NonNull
  public final LinearLayout itemMic;

  @NonNull
  public final LinearLayout itemMore;

  @NonNull
  public final LinearLayout itemParticipants;

  @NonNull
  public final FrameLayout localCameraOffView;

  /**
   * Typed as the LiveKit TextureViewRenderer so callers can hand it to the video library without
   * casting; bind casts whatever view carries local_video_view to this type.
   */
  @NonNull
  public final TextureViewRenderer localVideoView;

  /**
   * The layout root itself rather than a child found by id: bind assigns it from the cast root
   * view, so it equals getRoot() and needs no null check.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final LinearLayout mediaCluster;

  @NonNull
  public final LinearLayout overlayInfo;

  @NonNull
  public final TextView participantsBadge;

  @NonNull
  public final LinearLayout participantsPanel;

  @NonNull
  public final FrameLayout participantsScrim;

  @NonNull
  public final TextView participantsTitle;

  @NonNull
  public final LinearLayout recordingChip;

  @NonNull
  public final View recordingDot;

  @NonNull
  public final TextView recordingText;

  @NonNull
  public final FrameLayout remotePlaceholder;

  @NonNull
  public final LinearLayout remotePlaceholderBadges;

  @NonNull
  public final ImageView remotePlaceholderCamera;

  @NonNull
  public final TextView remotePlaceholderInitial;

  @NonNull
  public final LinearLayout remotePlaceholderMessage;

  @NonNull
  public final ImageView remotePlaceholderMic;

  @NonNull
  public final ImageView remotePlaceholderSpeaker;

  @NonNull
  public final TextView remotePlaceholderText;

  /**
   * Found by id anywhere below the root, as localVideoView is, so moving it deeper in the layout
   * does not affect the lookup as long as the id and class stay the same.
   */
  @NonNull
  public final TextureViewRenderer remoteVideoView;

  @NonNull
  public final FrameLayout rlHeader;

  @NonNull
  public final RecyclerView rvChat;

  @NonNull
  public final RecyclerView rvParticipantGrid;

  @NonNull
  public final RecyclerView rvParticipantStrip;

  @NonNull
  public final RecyclerView rvParticipants;

  @NonNull
  public final TextView tvConnectionStatus;

  @NonNull
  public final TextView tvDoctor;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final FrameLayout videoContainer;

  @NonNull
  public final TextView waitingBanner;

  /**
   * Takes the root followed by one argument per field, in field-declaration order; the arguments
   * are positional and many share a type, so swapping two ImageButton or LinearLayout arguments
   * still compiles but binds the wrong views.
   */
  private ActivityLivekitBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton btnCamera,
      @NonNull ImageButton btnChat, @NonNull ImageButton btnChatClose,
      @NonNull ImageButton btnChatSend, @NonNull ImageButton btnFlipCamera,
      @NonNull ImageButton btnHangup, @NonNull ImageButton btnMic, @NonNull ImageButton btnMore,
      @NonNull ImageButton btnParticipants, @NonNull ImageButton btnParticipantsClose,
      @NonNull ImageButton btnSpeaker, @NonNull ImageButton btnViewMode,
      @NonNull TextView chatEmpty, @NonNull LinearLayout chatPanel, @NonNull FrameLayout chatScrim,
      @NonNull View chatUnreadDot, @NonNull LinearLayout controlsBar, @NonNull EditText etChat,
      @NonNull RelativeLayout headerContent, @NonNull ImageView imgBack,
      @NonNull LinearLayout itemCamera, @NonNull LinearLayout itemChat,
      @NonNull LinearLayout itemHangup, @NonNull LinearLayout itemMic,
      @NonNull LinearLayout itemMore, @NonNull LinearLayout itemParticipants,
      @NonNull FrameLayout localCameraOffView, @NonNull TextureViewRenderer localVideoView,
      @NonNull ConstraintLayout main, @NonNull LinearLayout mediaCluster,
      @NonNull LinearLayout overlayInfo, @NonNull TextView participantsBadge,
      @NonNull LinearLayout participantsPanel, @NonNull FrameLayout participantsScrim,
      @NonNull TextView participantsTitle, @NonNull LinearLayout recordingChip,
      @NonNull View recordingDot, @NonNull TextView recordingText,
      @NonNull FrameLayout remotePlaceholder, @NonNull LinearLayout remotePlaceholderBadges,
      @NonNull ImageView remotePlaceholderCamera, @NonNull TextView remotePlaceholderInitial,
      @NonNull LinearLayout remotePlaceholderMessage, @NonNull ImageView remotePlaceholderMic,
      @NonNull ImageView remotePlaceholderSpeaker, @NonNull TextView remotePlaceholderText,
      @NonNull TextureViewRenderer remoteVideoView, @NonNull FrameLayout rlHeader,
      @NonNull RecyclerView rvChat, @NonNull RecyclerView rvParticipantGrid,
      @NonNull RecyclerView rvParticipantStrip, @NonNull RecyclerView rvParticipants,
      @NonNull TextView tvConnectionStatus, @NonNull TextView tvDoctor, @NonNull TextView tvHeader,
      @NonNull FrameLayout videoContainer, @NonNull TextView waitingBanner) {
    // Plain assignments with no checks; the @NonNull promise on each field rests on bind having
    // rejected every null lookup before calling this.
    this.rootView = rootView;
    this.btnCamera = btnCamera;
    this.btnChat = btnChat;
    this.btnChatClose = btnChatClose;
    this.btnChatSend = btnChatSend;
    this.btnFlipCamera = btnFlipCamera;
    this.btnHangup = btnHangup;
    this.btnMic = btnMic;
    this.btnMore = btnMore;
    this.btnParticipants = btnParticipants;
    this.btnParticipantsClose = btnParticipantsClose;
    this.btnSpeaker = btnSpeaker;
    this.btnViewMode = btnViewMode;
    this.chatEmpty = chatEmpty;
    this.chatPanel = chatPanel;
    this.chatScrim = chatScrim;
    this.chatUnreadDot = chatUnreadDot;
    this.controlsBar = controlsBar;
    this.etChat = etChat;
    this.headerContent = headerContent;
    this.imgBack = imgBack;
    this.itemCamera = itemCamera;
    this.itemChat = itemChat;
    this.itemHangup = itemHangup;
    this.itemMic = itemMic;
    this.itemMore = itemMore;
    this.itemParticipants = itemParticipants;
    this.localCameraOffView = localCameraOffView;
    this.localVideoView = localVideoView;
    this.main = main;
    this.mediaCluster = mediaCluster;
    this.overlayInfo = overlayInfo;
    this.participantsBadge = participantsBadge;
    this.participantsPanel = participantsPanel;
    this.participantsScrim = participantsScrim;
    this.participantsTitle = participantsTitle;
    this.recordingChip = recordingChip;
    this.recordingDot = recordingDot;
    this.recordingText = recordingText;
    this.remotePlaceholder = remotePlaceholder;
    this.remotePlaceholderBadges = remotePlaceholderBadges;
    this.remotePlaceholderCamera = remotePlaceholderCamera;
    this.remotePlaceholderInitial = remotePlaceholderInitial;
    this.remotePlaceholderMessage = remotePlaceholderMessage;
    this.remotePlaceholderMic = remotePlaceholderMic;
    this.remotePlaceholderSpeaker = remotePlaceholderSpeaker;
    this.remotePlaceholderText = remotePlaceholderText;
    this.remoteVideoView = remoteVideoView;
    this.rlHeader = rlHeader;
    this.rvChat = rvChat;
    this.rvParticipantGrid = rvParticipantGrid;
    this.rvParticipantStrip = rvParticipantStrip;
    this.rvParticipants = rvParticipants;
    this.tvConnectionStatus = tvConnectionStatus;
    this.tvDoctor = tvDoctor;
    this.tvHeader = tvHeader;
    this.videoContainer = videoContainer;
    this.waitingBanner = waitingBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Covariant override of ViewBinding.getRoot, so callers get the ConstraintLayout type without
    // casting.
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching; without a parent the inflater has
   * nothing to build layout params from, and the returned root is unattached, so the caller must
   * place it in a window or container.
   */
  @NonNull
  public static ActivityLivekitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates activity_livekit, optionally adds it to parent, then binds it; a non-null parent lets
   * the inflater build layout params from the root element's layout attributes even though
   * attaching is handled here.
   */
  @NonNull
  public static ActivityLivekitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root; passing
    // true would make it return parent instead, and bind would then search the wrong tree and cast
    // parent to ConstraintLayout.
    View root = inflater.inflate(R.layout.activity_livekit, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation keeps root as the value handed to bind; this path
      // dereferences parent, so attachToParent true goes with a non-null parent.
      parent.addView(root);
    }
    // A missing child id surfaces here as bind's NullPointerException, and by then the view may
    // already have been added to parent.
    return bind(root);
  }

  /**
   * Also works on a view tree inflated elsewhere, as long as its root is a ConstraintLayout and it
   * contains this layout's ids; every field except main is found by id below that root.
   */
  @NonNull
  public static ActivityLivekitBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Labeled block: each failed lookup breaks to the code after the block, while the success path
    // returns from inside it, so reaching the lines after the block means a lookup failed and id
    // still holds that lookup's id.
    missingId: {
      id = R.id.btn_camera;
      // ViewBindings.findChildViewById returns null when no child carries the id; its generic
      // result is cast to the declared variable type, so a view of an incompatible class under
      // btn_camera throws ClassCastException here rather than the missing-view exception.
      ImageButton btnCamera = ViewBindings.findChildViewById(rootView, id);
      // The checks run in a fixed order and the first null stops the rest, so if several ids are
      // absent only the earliest is reported; for example, with both btn_chat and et_chat missing,
      // id is left at R.id.btn_chat and the message names btn_chat.
      if (btnCamera == null) {
        break missingId;
      }

      id = R.id.btn_chat;
      ImageButton btnChat = ViewBindings.findChildViewById(rootView, id);
      if (btnChat == null) {
        break missingId;
      }

      id = R.id.btn_chat_close;
      ImageButton btnChatClose = ViewBindings.findChildViewById(rootView, id);
      if (btnChatClose == null) {
        break missingId;
      }

      id = R.id.btn_chat_send;
      ImageButton btnChatSend = ViewBindings.findChildViewById(rootView, id);
      if (btnChatSend == null) {
        break missingId;
      }

      id = R.id.btn_flip_camera;
      ImageButton btnFlipCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnFlipCamera == null) {
        break missingId;
      }

      id = R.id.btn_hangup;
      ImageButton btnHangup = ViewBindings.findChildViewById(rootView, id);
      if (btnHangup == null) {
        break missingId;
      }

      id = R.id.btn_mic;
      ImageButton btnMic = ViewBindings.findChildViewById(rootView, id);
      if (btnMic == null) {
        break missingId;
      }

      id = R.id.btn_more;
      ImageButton btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.btn_participants;
      ImageButton btnParticipants = ViewBindings.findChildViewById(rootView, id);
      if (btnParticipants == null) {
        break missingId;
      }

      id = R.id.btn_participants_close;
      ImageButton btnParticipantsClose = ViewBindings.findChildViewById(rootView, id);
      if (btnParticipantsClose == null) {
        break missingId;
      }

      id = R.id.btn_speaker;
      ImageButton btnSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (btnSpeaker == null) {
        break missingId;
      }

      id = R.id.btn_view_mode;
      ImageButton btnViewMode = ViewBindings.findChildViewById(rootView, id);
      if (btnViewMode == null) {
        break missingId;
      }

      id = R.id.chat_empty;
      TextView chatEmpty = ViewBindings.findChildViewById(rootView, id);
      if (chatEmpty == null) {
        break missingId;
      }

      id = R.id.chat_panel;
      LinearLayout chatPanel = ViewBindings.findChildViewById(rootView, id);
      if (chatPanel == null) {
        break missingId;
      }

      id = R.id.chat_scrim;
      FrameLayout chatScrim = ViewBindings.findChildViewById(rootView, id);
      if (chatScrim == null) {
        break missingId;
      }

      id = R.id.chat_unread_dot;
      View chatUnreadDot = ViewBindings.findChildViewById(rootView, id);
      if (chatUnreadDot == null) {
        break missingId;
      }

      id = R.id.controls_bar;
      LinearLayout controlsBar = ViewBindings.findChildViewById(rootView, id);
      if (controlsBar == null) {
        break missingId;
      }

      id = R.id.et_chat;
      EditText etChat = ViewBindings.findChildViewById(rootView, id);
      if (etChat == null) {
        break missingId;
      }

      id = R.id.header_content;
      RelativeLayout headerContent = ViewBindings.findChildViewById(rootView, id);
      if (headerContent == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.item_camera;
      LinearLayout itemCamera = ViewBindings.findChildViewById(rootView, id);
      if (itemCamera == null) {
        break missingId;
      }

      id = R.id.item_chat;
      LinearLayout itemChat = ViewBindings.findChildViewById(rootView, id);
      if (itemChat == null) {
        break missingId;
      }

      id = R.id.item_hangup;
      LinearLayout itemHangup = ViewBindings.findChildViewById(rootView, id);
      if (itemHangup == null) {
        break missingId;
      }

      id = R.id.item_mic;
      LinearLayout itemMic = ViewBindings.findChildViewById(rootView, id);
      if (itemMic == null) {
        break missingId;
      }

      id = R.id.item_more;
      LinearLayout itemMore = ViewBindings.findChildViewById(rootView, id);
      if (itemMore == null) {
        break missingId;
      }

      id = R.id.item_participants;
      LinearLayout itemParticipants = ViewBindings.findChildViewById(rootView, id);
      if (itemParticipants == null) {
        break missingId;
      }

      id = R.id.local_camera_off_view;
      FrameLayout localCameraOffView = ViewBindings.findChildViewById(rootView, id);
      if (localCameraOffView == null) {
        break missingId;
      }

      id = R.id.local_video_view;
      TextureViewRenderer localVideoView = ViewBindings.findChildViewById(rootView, id);
      if (localVideoView == null) {
        break missingId;
      }

      // The root is used as-is for main, with no id lookup and no null check; the cast throws
      // ClassCastException rather than the missing-view exception if the root is not a
      // ConstraintLayout, and because it sits partway through the sequence, the lookups before it
      // have already run.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.media_cluster;
      LinearLayout mediaCluster = ViewBindings.findChildViewById(rootView, id);
      if (mediaCluster == null) {
        break missingId;
      }

      id = R.id.overlay_info;
      LinearLayout overlayInfo = ViewBindings.findChildViewById(rootView, id);
      if (overlayInfo == null) {
        break missingId;
      }

      id = R.id.participants_badge;
      TextView participantsBadge = ViewBindings.findChildViewById(rootView, id);
      if (participantsBadge == null) {
        break missingId;
      }

      id = R.id.participants_panel;
      LinearLayout participantsPanel = ViewBindings.findChildViewById(rootView, id);
      if (participantsPanel == null) {
        break missingId;
      }

      id = R.id.participants_scrim;
      FrameLayout participantsScrim = ViewBindings.findChildViewById(rootView, id);
      if (participantsScrim == null) {
        break missingId;
      }

      id = R.id.participants_title;
      TextView participantsTitle = ViewBindings.findChildViewById(rootView, id);
      if (participantsTitle == null) {
        break missingId;
      }

      id = R.id.recording_chip;
      LinearLayout recordingChip = ViewBindings.findChildViewById(rootView, id);
      if (recordingChip == null) {
        break missingId;
      }

      id = R.id.recording_dot;
      View recordingDot = ViewBindings.findChildViewById(rootView, id);
      if (recordingDot == null) {
        break missingId;
      }

      id = R.id.recording_text;
      TextView recordingText = ViewBindings.findChildViewById(rootView, id);
      if (recordingText == null) {
        break missingId;
      }

      id = R.id.remote_placeholder;
      FrameLayout remotePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (remotePlaceholder == null) {
        break missingId;
      }

      id = R.id.remote_placeholder_badges;
      LinearLayout remotePlaceholderBadges = ViewBindings.findChildViewById(rootView, id);
      if (remotePlaceholderBadges == null) {
        break missingId;
      }

      id = R.id.remote_placeholder_camera;
      ImageView remotePlaceholderCamera = ViewBindings.findChildViewById(rootView, id);
      if (remotePlaceholderCamera == null) {
        break missingId;
      }

      id = R.id.remote_placeholder_initial;
      TextView remotePlaceholderInitial = ViewBindings.findChildViewById(rootView, id);
      if (remotePlaceholderInitial == null) {
        break missingId;
      }

      id = R.id.remote_placeholder_message;
      LinearLayout remotePlaceholderMessage = ViewBindings.findChildViewById(rootView, id);
      if (remotePlaceholderMessage == null) {
        break missingId;
      }

      id = R.id.remote_placeholder_mic;
      ImageView remotePlaceholderMic = ViewBindings.findChildViewById(rootView, id);
      if (remotePlaceholderMic == null) {
        break missingId;
      }

      id = R.id.remote_placeholder_speaker;
      ImageView remotePlaceholderSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (remotePlaceholderSpeaker == null) {
        break missingId;
      }

      id = R.id.remote_placeholder_text;
      TextView remotePlaceholderText = ViewBindings.findChildViewById(rootView, id);
      if (remotePlaceholderText == null) {
        break missingId;
      }

      id = R.id.remote_video_view;
      TextureViewRenderer remoteVideoView = ViewBindings.findChildViewById(rootView, id);
      if (remoteVideoView == null) {
        break missingId;
      }

      id = R.id.rl_header;
      FrameLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.rv_chat;
      RecyclerView rvChat = ViewBindings.findChildViewById(rootView, id);
      if (rvChat == null) {
        break missingId;
      }

      id = R.id.rv_participant_grid;
      RecyclerView rvParticipantGrid = ViewBindings.findChildViewById(rootView, id);
      if (rvParticipantGrid == null) {
        break missingId;
      }

      id = R.id.rv_participant_strip;
      RecyclerView rvParticipantStrip = ViewBindings.findChildViewById(rootView, id);
      if (rvParticipantStrip == null) {
        break missingId;
      }

      id = R.id.rv_participants;
      RecyclerView rvParticipants = ViewBindings.findChildViewById(rootView, id);
      if (rvParticipants == null) {
        break missingId;
      }

      id = R.id.tv_connection_status;
      TextView tvConnectionStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectionStatus == null) {
        break missingId;
      }

      id = R.id.tv_doctor;
      TextView tvDoctor = ViewBindings.findChildViewById(rootView, id);
      if (tvDoctor == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.video_container;
      FrameLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      id = R.id.waiting_banner;
      TextView waitingBanner = ViewBindings.findChildViewById(rootView, id);
      if (waitingBanner == null) {
        break missingId;
      }

      // main is passed twice, once as the root and once as the main field, because both name the
      // same layout root; the argument order must match the constructor's parameter list exactly.
      return new ActivityLivekitBinding(main, btnCamera, btnChat, btnChatClose, btnChatSend,
          btnFlipCamera, btnHangup, btnMic, btnMore, btnParticipants, btnParticipantsClose,
          btnSpeaker, btnViewMode, chatEmpty, chatPanel, chatScrim, chatUnreadDot, controlsBar,
          etChat, headerContent, imgBack, itemCamera, itemChat, itemHangup, itemMic, itemMore,
          itemParticipants, localCameraOffView, localVideoView, main, mediaCluster, overlayInfo,
          participantsBadge, participantsPanel, participantsScrim, participantsTitle, recordingChip,
          recordingDot, recordingText, remotePlaceholder, remotePlaceholderBadges,
          remotePlaceholderCamera, remotePlaceholderInitial, remotePlaceholderMessage,
          remotePlaceholderMic, remotePlaceholderSpeaker, remotePlaceholderText, remoteVideoView,
          rlHeader, rvChat, rvParticipantGrid, rvParticipantStrip, rvParticipants, tvConnectionStatus,
          tvDoctor, tvHeader, videoContainer, waitingBanner);
    }
    // Reached only after a break; getResourceName turns the numeric id into its package:type/entry
    // form, so the message names the layout id, for example one ending in id/waiting_banner when
    // that lookup was the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so callers of bind or either inflate see a failed binding
    // as that exception type, with the resource name appended to the fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
