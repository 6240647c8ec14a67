/*
 * Decides which runtime permissions to ask for on each Android API level, checks whether they are
 * granted, and either requests them or shows an ScbAlert dialog that points the user to the app's
 * settings page. The get… functions build the permission arrays and the checkGranted… functions
 * read the permission-to-boolean map a multiple-permission launcher returns, each branching on
 * Build.VERSION.SDK_INT. The two checkPermissionAllow overloads request permissions either through
 * ActivityCompat with a request code or through an ActivityResultLauncher. Cancelling the dialog
 * goes through setNotAllow, which stores a flag in StoreData for calendar and notification
 * permissions only.
 */
package com.welnozo.hosplatform.util

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.welnozo.hosplatform.R

object PermissionUtils {

    /**
     * Integer request codes; the Activity-based checkPermissionAllow passes its statusCode to
     * requestPermissions, and the result callback receives that same code.
     */
    const val CODE_CAMERA_AND_STORAGE = 100
    const val CODE_STORAGE = 101
    const val CODE_NOTIFICATION = 103
    const val CODE_CAMERA = 104
    const val CODE_CALENDAR = 105
    const val CODE_NOTIFICATION_CALENDAR = 106

    @JvmStatic
    fun hasPermissions(context: Context, permission: Array<String>): Boolean {
        // On Android 14+ the user may grant only partial media access, so READ_MEDIA_IMAGES is not required
        val arrTemp = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
        } else {
            arrayOf()
        }
        // Returns false on the first permission that is denied and not exempt; an empty array
        // gives true.
        for (permiss in permission) {
            if (ContextCompat.checkSelfPermission(context, permiss) != PackageManager.PERMISSION_GRANTED &&
                !arrTemp.contains(permiss)
            ) {
                return false
            }
        }
        return true
    }

    @JvmStatic
    @JvmOverloads
    fun checkPermissionAllow(
        activity: Activity,
        permission: Array<String>,
        statusCode: Int,
        callback: PermissionCallback? = null
    ): Boolean {
        // Stays true unless at least one permission needs a rationale; the loop does not stop, so
        // one dialog is shown for each such permission.
        var dontShow = true
        val arrTemp = arrayOf(
            Manifest.permission.READ_CALENDAR
        )

        permission.forEach {
            // shouldShowRequestPermissionRationale is true after an earlier denial that did not
            // block further prompts; READ_CALENDAR never gets the dialog and goes straight to the
            // request.
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    activity, it
                ) && !arrTemp.contains(it)
            ) {
                showCustomPermission(activity, it, callback)
                dontShow = false
            }
        }

        // The result false means a dialog was shown and no request was made; true means the system
        // prompt was started.
        if (!dontShow) {
            return false
        }
        ActivityCompat.requestPermissions(activity, permission, statusCode)
        return true
    }

    @JvmStatic
    @JvmOverloads
    fun checkPermissionAllow(
        activity: Activity,
        requestPermissionLauncher: ActivityResultLauncher<Array<String>>,
        permission: Array<String>,
        callback: PermissionCallback? = null
    ): Boolean {
        val arrTemp = arrayOf(
            Manifest.permission.READ_CALENDAR
        )
        // On API 34 and above, READ_MEDIA_IMAGES skips the rationale check, because partial media
        // access can leave it denied.
        val arrTempApi33 = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
        } else {
            arrayOf()
        }

        permission.forEach {
            if (!arrTempApi33.contains(it)) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(
                        activity, it
                    ) && !arrTemp.contains(it)
                ) {
                    showCustomPermission(activity, it, callback)
                    // Stops at the first permission that needs a rationale, so this overload shows
                    // at most one dialog and requests nothing.
                    return false
                }
            }
        }

        requestPermissionLauncher.launch(permission)
        return true
    }

    private fun showCustomPermission(
        activity: Activity,
        permission: String,
        callback: PermissionCallback? = null
    ) {
        // The dialog text depends on the permission; OK only opens settings and does not request
        // again, so the caller has to check the grant state later.
        val alert = ScbAlert(activity)
        alert.alertTwoButtonDialogWithPermission(permission)
        alert.setOnOkClickListener(object :
            ScbAlert.OnOkClickListener {
            override fun onOkClick(pView: View) {
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                // The package URI makes ACTION_APPLICATION_DETAILS_SETTINGS open this app's own
                // details page.
                intent.data = Uri.fromParts("package", activity.packageName, null)
                activity.startActivity(intent)
            }
        })
        alert.setOnCancelClickListener(object : ScbAlert.OnCancelClickListener {
            override fun onCancelClick(pView: View?) {
                // The callback runs before the StoreData flag is written.
                callback?.onCancel(permission)
                setNotAllow(activity, permission)
            }
        })
    }

    @JvmStatic
    fun setNotAllow(activity: Activity, permission: String) {
        val storeData = StoreData(activity)
        // Only calendar and notification permissions record a flag; any other permission leaves
        // StoreData unchanged.
        when (permission) {
            android.Manifest.permission.READ_CALENDAR,
            android.Manifest.permission.WRITE_CALENDAR -> {
                storeData.setIsShowPermissionCalendar(false)
            }

            android.Manifest.permission.POST_NOTIFICATIONS -> {
                storeData.setIsShowPermissionNotification(false)
            }
        }
    }

    fun getTextPermission(context: Context, permission: String): String {
        // Most permission groups read their text from MessageUiManager by message id; microphone
        // and unknown permissions use string resources.
        return when (permission) {

            android.Manifest.permission.CAMERA -> {
                MessageUiManager.with(context)
                    .getMessageUi(11070214)
            }

            Manifest.permission.RECORD_AUDIO -> {
                context.getString(R.string.read_telemed_microphone)
            }

            android.Manifest.permission.POST_NOTIFICATIONS -> {
                MessageUiManager.with(context)
                    .getMessageUi(11070217)
            }

            android.Manifest.permission.READ_MEDIA_IMAGES,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
            android.Manifest.permission.READ_EXTERNAL_STORAGE,
            android.Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED -> {
                MessageUiManager.with(context)
                    .getMessageUi(11070213)
            }

            android.Manifest.permission.BLUETOOTH,
            android.Manifest.permission.BLUETOOTH_ADMIN,
            android.Manifest.permission.BLUETOOTH_CONNECT,
            android.Manifest.permission.BLUETOOTH_SCAN,
            "android.permission.BLUETOOTH_ADVERTISE" -> {
                MessageUiManager.with(context)
                    .getMessageUi(11070212)
            }

            android.Manifest.permission.ACCESS_FINE_LOCATION,
            android.Manifest.permission.ACCESS_COARSE_LOCATION -> {
                MessageUiManager.with(context)
                    .getMessageUi(11070211)
            }

            android.Manifest.permission.READ_CALENDAR,
            android.Manifest.permission.WRITE_CALENDAR -> {
                MessageUiManager.with(context)
                    .getMessageUi(11070216)
            }

            else -> {
                context.getString(R.string.permission_denied)
            }
        }
    }

    @JvmStatic
    fun checkGrantedCameraStorage(permissions: Map<String, Boolean>): Boolean {
        // A key missing from the map gives null, which is not true, so it counts as not granted.
        // On API 34 either full or user-selected media access is enough, and below API 29 both
        // read and write storage are required.
        val isStorage = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            permissions[android.Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED] == true ||
                    permissions[android.Manifest.permission.READ_MEDIA_IMAGES] == true
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions[android.Manifest.permission.READ_MEDIA_IMAGES] == true

        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            permissions[android.Manifest.permission.READ_EXTERNAL_STORAGE] == true

        } else {
            permissions[android.Manifest.permission.READ_EXTERNAL_STORAGE] == true &&
                    permissions[android.Manifest.permission.WRITE_EXTERNAL_STORAGE] == true
        }

        val isCamera = permissions[android.Manifest.permission.CAMERA] == true
        // Both storage and camera must be granted; for example, {CAMERA=true,
        // READ_MEDIA_IMAGES=false} on API 33 returns false.
        return isStorage && isCamera
    }

    @JvmStatic
    fun checkGrantedStorage(permissions: Map<String, Boolean>): Boolean {
        // On API 33 and above, only READ_MEDIA_IMAGES is checked, even though getPermissionStorage
        // on API 34 also requests READ_MEDIA_VISUAL_USER_SELECTED.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions[android.Manifest.permission.READ_MEDIA_IMAGES] == true
        } else {
            permissions[android.Manifest.permission.READ_EXTERNAL_STORAGE] == true
        }
    }

    @JvmStatic
    fun checkGrantedCamera(permissions: Map<String, Boolean>): Boolean {
        return permissions[android.Manifest.permission.CAMERA] == true
    }

    @JvmStatic
    fun checkGrantedCalendar(permissions: Map<String, Boolean>): Boolean {
        val read = permissions[android.Manifest.permission.READ_CALENDAR] == true
        val write = permissions[android.Manifest.permission.WRITE_CALENDAR] == true
        // Both read and write calendar must be true.
        return read && write
    }

    @JvmStatic
    fun checkGrantedLocation(permissions: Map<String, Boolean>): Boolean {
        val fineLocation = permissions[android.Manifest.permission.ACCESS_FINE_LOCATION] == true
        val coarseLocation = permissions[android.Manifest.permission.ACCESS_COARSE_LOCATION] == true
        // Requires both fine and coarse location, so approximate-only location returns false.
        return fineLocation && coarseLocation
    }

    @JvmStatic
    fun checkGrantedCameraAudio(permissions: Map<String, Boolean>): Boolean {
        val isCamera = permissions[android.Manifest.permission.CAMERA] == true
        val isAudio = permissions[android.Manifest.permission.RECORD_AUDIO] == true
        return isCamera && isAudio
    }

    @JvmStatic
    fun checkGrantedDownload(permissions: Map<String, Boolean>): Boolean {
        return permissions[android.Manifest.permission.WRITE_EXTERNAL_STORAGE] == true
    }

    @JvmStatic
    fun checkGrantedBluetooth(permissions: Map<String, Boolean>): Boolean {
        // From API 31 (S) the three runtime Bluetooth permissions are needed; older levels use the
        // legacy BLUETOOTH and BLUETOOTH_ADMIN pair.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            permissions["android.permission.BLUETOOTH_ADVERTISE"] == true &&
                    permissions[android.Manifest.permission.BLUETOOTH_SCAN] == true &&
                    permissions[android.Manifest.permission.BLUETOOTH_CONNECT] == true
        } else {
            permissions[android.Manifest.permission.BLUETOOTH] == true &&
                    permissions[android.Manifest.permission.BLUETOOTH_ADMIN] == true
        }
    }

    @JvmStatic
    fun getPermissionBluetooth(): Array<String> {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            arrayOf(
                "android.permission.BLUETOOTH_ADVERTISE",
                android.Manifest.permission.BLUETOOTH_SCAN,
                android.Manifest.permission.BLUETOOTH_CONNECT
            )
        } else {
            arrayOf(
                android.Manifest.permission.BLUETOOTH,
                android.Manifest.permission.BLUETOOTH_ADMIN
            )
        }
    }

    @JvmStatic
    fun getPermissionStorage(): Array<String> {
        // Example: API 34 gives two media permissions, API 33 gives READ_MEDIA_IMAGES, API 29 to
        // 32 gives read-only external storage, and API 28 and below adds write.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            arrayOf(
                android.Manifest.permission.READ_MEDIA_IMAGES,
                android.Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
            )
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(
                android.Manifest.permission.READ_MEDIA_IMAGES,
            )
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            arrayOf(
                android.Manifest.permission.READ_EXTERNAL_STORAGE,
            )
        } else {
            arrayOf(
                android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        }
    }

    @JvmStatic
    fun getPermissionLocation(): Array<String> {
        return arrayOf(
            android.Manifest.permission.ACCESS_FINE_LOCATION,
            android.Manifest.permission.ACCESS_COARSE_LOCATION
        )
    }

    fun getPermissionCameraAndStorage(): Array<String> {
        // Uses the same API-level breakpoints as checkGrantedCameraStorage, with CAMERA always
        // first.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            arrayOf(
                android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_MEDIA_IMAGES,
                android.Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
            )

        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(
                android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_MEDIA_IMAGES,
            )
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            arrayOf(
                android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE,
            )
        } else {
            arrayOf(
                android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        }
    }
}
