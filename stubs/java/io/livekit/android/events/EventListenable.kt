// Stand-in for the LiveKit Android SDK's event stream holder (the SDK's WebRTC part is native and not served here).
package io.livekit.android.events

import kotlinx.coroutines.flow.SharedFlow

class EventListenable<out T> internal constructor(val events: SharedFlow<T>)

suspend fun <T> EventListenable<T>.collect(action: suspend (value: T) -> Unit) {
    events.collect { action(it) }
}
