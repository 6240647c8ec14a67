/*
 * Holds the call's mic, camera, camera-facing and speaker flags as an immutable value whose
 * toggles return changed copies, and packs it into a Parcel. Derived properties map the flags to
 * enablement and to local preview visibility. revert and rollbackTarget each undo a single denied
 * or optimistic media change. writeToParcel and createFromParcel must handle the four flags in the
 * same order.
 */
package com.welnozo.hosplatform.telemed

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

/**
 * Lint's creator check is suppressed because the companion object named CREATOR provides the
 * Parcelable creator.
 */
@SuppressLint("ParcelCreator")
data class CallControlsState(
    val isMicMuted: Boolean = false,
    val isCameraOff: Boolean = true,
    val isFrontCamera: Boolean = true,
    val isSpeakerOn: Boolean = true,
) : Parcelable {

    val microphoneEnabled: Boolean get() = !isMicMuted

    /** Default off; revealed only after the user explicitly turns the camera on. */
    val cameraEnabled: Boolean get() = !isCameraOff

    /** The front camera is mirrored for preview; the back camera must not be. */
    val shouldMirrorLocalVideo: Boolean get() = isFrontCamera

    /**
     * Exactly one of these two is true for any state.
     */
    val isLocalVideoVisible: Boolean get() = !isCameraOff
    val isLocalPlaceholderVisible: Boolean get() = isCameraOff

    fun toggleMic(): CallControlsState = copy(isMicMuted = !isMicMuted)
    fun toggleCamera(): CallControlsState = copy(isCameraOff = !isCameraOff)
    fun flipCamera(): CallControlsState = copy(isFrontCamera = !isFrontCamera)
    fun toggleSpeaker(): CallControlsState = copy(isSpeakerOn = !isSpeakerOn)

    /** Restore only the denied media control from [previous], leaving others unchanged. */
    fun revert(control: MediaControl, previous: CallControlsState): CallControlsState =
        when (control) {
            MediaControl.CAMERA -> copy(isCameraOff = previous.isCameraOff)
            MediaControl.MICROPHONE -> copy(isMicMuted = previous.isMicMuted)
        }

    /** Roll back an *optimistic* flip — applied over the live state. */
    fun rollbackTarget(control: MediaControl): CallControlsState = when (control) {
        // Unlike revert, this inverts the current flag, so applying it twice brings back the
        // optimistic value.
        MediaControl.CAMERA -> toggleCamera()
        MediaControl.MICROPHONE -> toggleMic()
    }

    override fun describeContents(): Int = 0

    /**
     * Booleans are written as 1 or 0 in field order, and createFromParcel reads any non-zero value
     * as true.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (isMicMuted) 1 else 0)
        dest.writeInt(if (isCameraOff) 1 else 0)
        dest.writeInt(if (isFrontCamera) 1 else 0)
        dest.writeInt(if (isSpeakerOn) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<CallControlsState> {
        override fun createFromParcel(source: Parcel): CallControlsState =
            CallControlsState(
                isMicMuted = source.readInt() != 0,
                isCameraOff = source.readInt() != 0,
                isFrontCamera = source.readInt() != 0,
                isSpeakerOn = source.readInt() != 0,
            )

        override fun newArray(size: Int): Array<CallControlsState?> = arrayOfNulls(size)
    }
}
