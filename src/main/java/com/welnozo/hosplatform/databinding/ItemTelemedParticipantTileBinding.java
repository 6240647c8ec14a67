/*
 * Gives typed access to one participant's video tile. The tile holds a LiveKit TextureViewRenderer
 * for video, a placeholder text, a name label, and camera, microphone, pinned and speaker icons,
 * all inside a FrameLayout root that is also exposed as tileRoot. inflate builds the layout
 * unattached, optionally adds it to the parent, and calls bind. bind resolves each child in order
 * and throws on the first one that is missing.
 */
package com.welnozo.hosplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnozo.hosplatform.R;

import io.livekit.android.renderer.TextureViewRenderer;

public final class ItemTelemedParticipantTileBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView tileCamera;

  @NonNull
  public final ImageView tileMic;

  @NonNull
  public final TextView tileName;

  @NonNull
  public final ImageView tilePinned;

  @NonNull
  public final TextView tilePlaceholder;

  @NonNull
  public final FrameLayout tileRoot;

  @NonNull
  public final ImageView tileSpeaker;

  /**
   * Only referenced here; this class does no renderer setup or release.
   */
  @NonNull
  public final TextureViewRenderer tileVideo;

  /**
   * Stores references only. bind passes the same view as both rootView and tileRoot.
   */
  private ItemTelemedParticipantTileBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView tileCamera, @NonNull ImageView tileMic, @NonNull TextView tileName,
      @NonNull ImageView tilePinned, @NonNull TextView tilePlaceholder,
      @NonNull FrameLayout tileRoot, @NonNull ImageView tileSpeaker,
      @NonNull TextureViewRenderer tileVideo) {
    this.rootView = rootView;
    this.tileCamera = tileCamera;
    this.tileMic = tileMic;
    this.tileName = tileName;
    this.tilePinned = tilePinned;
    this.tilePlaceholder = tilePlaceholder;
    this.tileRoot = tileRoot;
    this.tileSpeaker = tileSpeaker;
    this.tileVideo = tileVideo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTelemedParticipantTileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTelemedParticipantTileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent only contributes layout params unless attachToParent
    // is true. In that case parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_telemed_participant_tile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTelemedParticipantTileBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.tile_camera;
      ImageView tileCamera = ViewBindings.findChildViewById(rootView, id);
      if (tileCamera == null) {
        break missingId;
      }

      id = R.id.tile_mic;
      ImageView tileMic = ViewBindings.findChildViewById(rootView, id);
      if (tileMic == null) {
        break missingId;
      }

      id = R.id.tile_name;
      TextView tileName = ViewBindings.findChildViewById(rootView, id);
      if (tileName == null) {
        break missingId;
      }

      id = R.id.tile_pinned;
      ImageView tilePinned = ViewBindings.findChildViewById(rootView, id);
      if (tilePinned == null) {
        break missingId;
      }

      id = R.id.tile_placeholder;
      TextView tilePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (tilePlaceholder == null) {
        break missingId;
      }

      // tileRoot is the root itself. This cast runs after five lookups, so a root that is not a
      // FrameLayout but has all those children fails here with ClassCastException.
      FrameLayout tileRoot = (FrameLayout) rootView;

      id = R.id.tile_speaker;
      ImageView tileSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (tileSpeaker == null) {
        break missingId;
      }

      id = R.id.tile_video;
      // This is the last lookup. The view under tile_video must be a TextureViewRenderer, or the
      // assignment throws ClassCastException instead of the missing-view exception.
      TextureViewRenderer tileVideo = ViewBindings.findChildViewById(rootView, id);
      if (tileVideo == null) {
        break missingId;
      }

      return new ItemTelemedParticipantTileBinding((FrameLayout) rootView, tileCamera, tileMic,
          tileName, tilePinned, tilePlaceholder, tileRoot, tileSpeaker, tileVideo);
    }
    // Example: with every child present except tile_video, id still holds R.id.tile_video at the
    // break, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
