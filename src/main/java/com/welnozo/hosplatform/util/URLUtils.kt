/*
 * Reports whether a package is installed, treating NameNotFoundException from getPackageInfo as
 * not installed.
 */
package com.welnozo.hosplatform.util

import android.content.pm.PackageManager

object URLUtils {

    @JvmStatic
    fun isPackageInstalled(packageName: String, packageManager: PackageManager): Boolean {
        return try {
            packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }
}
