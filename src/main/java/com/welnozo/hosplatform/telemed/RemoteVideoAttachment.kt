package com.welnozo.hosplatform.telemed

/**
 * Renderer binding for ONE video surface. SDK-agnostic: the caller supplies the
 * track type [T] and an attach/detach [Renderer].
 *
 * Behaviour:
 *  - **At most one track bound at a time** – switching MOVES the binding: the
 *    old track is detached before the new one binds (or the surface is cleared).
 *  - **Track identity is stable** – re-syncing the *same* track object with no
 *    [forceReattach][sync] is a no-op (no redundant attach).
 *  - **Selection is delegated** to [RemoteVideoPolicy].
 *  - **Clear on empty** – when nothing is picked the surface is cleared.
 *  - **reset()** forgets the binding; calling it twice is harmless.
 */
class RemoteVideoAttachment<T : Any> {

    interface Renderer<T : Any> {
        fun attach(track: T)
        fun detach(track: T)
        /** Clear the render surface (no participant frame). */
        fun clear()
    }

    data class Entry<T : Any>(
        val candidate: RemoteVideoCandidate,
        val track: T?,
        /** Identity of the underlying track, if known. */
        val identity: String?,
    )

    data class Outcome<T : Any>(
        val showing: Boolean,
        /** showing flipped vs the previous sync. */
        val transitioned: Boolean,
        /** the bound track changed (detached+attached / cleared). */
        val rebound: Boolean,
        val shown: Entry<T>?,
    )

    /** The current bound video track, or null. */
    var attached: T? = null
        private set
    /**
     * Lets lastKey survive once no entry holds the attached track.
     */
    private var attachedKey: String? = null

    var showing: Boolean = false
        private set

    /**
     * Reconcile the binding with [entries] using [RemoteVideoPolicy]. Rebinds only
     * when the picked track object changes or on [forceReattach].
     *
     * [pinnedParticipantId] is forwarded verbatim to [RemoteVideoPolicy.pick].
     */
    @JvmOverloads
    fun sync(
        entries: List<Entry<T>>,
        renderer: Renderer<T>,
        forceReattach: Boolean = false,
        pinnedParticipantId: String? = null,
    ): Outcome<T> {
        val lastTrack = attached
        // Look up the previous key via the entry holding the attached track;
        // fall back to the cached key when no entry holds it any more.
        val lastKey = lastTrack?.let { prev -> entries.firstOrNull { it.track === prev }?.candidate?.key }
            ?: attachedKey
        val pick = RemoteVideoPolicy.pick(
            entries.map { it.candidate }, lastKey, pinnedParticipantId,
        )
        // first() throws if the picked key matches no entry, so pick must return one of the
        // candidates passed in. With duplicate keys the earliest entry wins.
        val shown = pick?.let { picked -> entries.first { it.candidate.key == picked.key } }
        val next = shown?.track
        // Tracks are compared by reference, so an equal but distinct track object still counts as
        // a change and is rebound.
        val rebound = (lastTrack !== next) || forceReattach
        if (rebound) {
            // Detach the old binding before binding the new (never two at once).
            if (lastTrack != null) renderer.detach(lastTrack)
            if (next == null) renderer.clear()
            else {
                // Detach first in case the track is still attached, then attach.
                renderer.detach(next)
                renderer.attach(next)
            }
            attached = next
            attachedKey = shown?.candidate?.key
        }
        // Showing follows the bound track, not the pick. A picked entry with a null track clears
        // the surface and reports not showing.
        val shouldShow = next != null
        val transitioned = shouldShow != showing
        showing = shouldShow
        return Outcome(shouldShow, transitioned, rebound, shown)
    }

    /** Forget the binding without touching the renderer. Idempotent. */
    fun reset() {
        // The next sync sees no previous track, so it binds its pick without detaching whatever
        // the renderer still holds.
        attached = null
        attachedKey = null
        showing = false
    }
}
