/*
 * Callback reporting a tapped entry's id and list position.
 */
package com.welnozo.hosplatform.notification

interface NotificationCategoryCallback {
    fun onClick(id: String, position: Int)
}
