package com.welnozo.hosplatform.util

/** Told when the user cancels the app's own permission explanation dialog. */
fun interface PermissionCallback {
    fun onCancel(permission: String)
}
