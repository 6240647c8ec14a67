/*
 * Suspends on a forced Remote Config fetch and returns the pin JSON with its signature. It returns
 * null when the fetch fails or when either value is blank.
 */
package com.welnozo.hosplatform.security

import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Fetches SSL pins from Firebase Remote Config.
 */
open class RemotePinFetcher {
    data class Remote(val rawJson: String, val signature: String)

    /**
     * The coroutine resumes from the forceFetch callback. Cancelling it does not stop the
     * underlying fetch.
     */
    open suspend fun fetch(): Remote? = suspendCancellableCoroutine { cont ->
        // ใช้ forceFetch เพื่อให้ได้ค่าล่าสุดจริงๆ
        RemoteConfigManager.forceFetch { success ->
            if (success) {
                val json = RemoteConfigManager.getSslPinsJson()
                val sig = RemoteConfigManager.getSslPinsSignature()
                
                if (json.isNotBlank() && sig.isNotBlank()) {
                    cont.resume(Remote(json, sig))
                } else {
                    cont.resume(null) // ข้อมูลว่างเปล่า
                }
            } else {
                cont.resume(null) // ดึงค่าจาก Server ไม่สำเร็จ
            }
        }
    }
}
