package com.welnozo.hosplatform.util

import android.os.StrictMode

/**
 * ตั้ง thread policy ของ StrictMode ให้อนุญาตทุกอย่าง
 */
object StrictModeConfig {
    fun install() {
        // Lifts all thread-policy checks, but only for the thread that calls install.
        StrictMode.setThreadPolicy(StrictMode.ThreadPolicy.Builder().permitAll().build())
    }
}
