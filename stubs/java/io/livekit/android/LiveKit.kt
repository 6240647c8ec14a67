// Stand-in for the LiveKit Android SDK entry point (the SDK's WebRTC part is native and not served here).
package io.livekit.android

import android.content.Context
import io.livekit.android.room.Room

object LiveKit {
    fun create(appContext: Context): Room = Room(appContext)
}
