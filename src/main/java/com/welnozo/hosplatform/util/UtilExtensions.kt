/*
 * Top-level forwarders that add no logic and pass their receiver or arguments straight to
 * ViewUtils and PermissionUtils.
 */
package com.welnozo.hosplatform.util

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.activity.result.ActivityResultLauncher

// Extension and vararg call forms of ViewUtils / PermissionUtils members, used by the payment and referral screens.

@JvmName("applyScreenTo")
fun View.applyScreen(context: Context) = ViewUtils.applyScreen(this, context)

/**
 * JvmName gives Java callers a distinct static method name.
 */
@JvmName("showLoadingOn")
fun Context.showLoading(isShow: Boolean) = ViewUtils.showLoading(this, isShow)

fun Map<String, Boolean>.checkGrantedDownload(): Boolean = PermissionUtils.checkGrantedDownload(this)

/**
 * Spreads the vararg into a fresh array for the array-taking PermissionUtils call.
 */
fun hasPermissions(context: Context, vararg permissions: String): Boolean =
    PermissionUtils.hasPermissions(context, arrayOf(*permissions))

fun Activity.checkPermissionAllow(launcher: ActivityResultLauncher<Array<String>>, permissions: Array<String>): Boolean =
    PermissionUtils.checkPermissionAllow(this, launcher, permissions)
