package com.welnozo.hosplatform.util

import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts

object FilePickerUtils {
    fun startPicker(
        context: Context,
        picker: ActivityResultLauncher<PickVisualMediaRequest>,
        supportOthers: ActivityResultLauncher<Array<String>>?
    ) {
        if (ActivityResultContracts.PickVisualMedia.isPhotoPickerAvailable(context)) {
            picker.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
        } else {
            // If the fallback launcher is null, nothing opens and no callback fires.
            supportOthers?.launch(arrayOf("image/*"))
        }
    }

    fun filePickers(fileLauncher: ActivityResultLauncher<Array<String>>?) {
        fileLauncher?.launch(arrayOf("application/pdf"))
    }

    fun imagePickers(
        context: Context, picker: ActivityResultLauncher<PickVisualMediaRequest>,
        pickers: ActivityResultLauncher<PickVisualMediaRequest>?,
        supportOthers: ActivityResultLauncher<Array<String>>?,
        limit: Int = 1,
        isOrderedSelection: Boolean = false
    ) {
        if (ActivityResultContracts.PickVisualMedia.isPhotoPickerAvailable(context)) {
            // A limit of zero launches nothing, but only on the photo-picker path; the fallback
            // below still opens.
            if (limit == 0) return
            // One or below, including negatives, uses the single-image launcher; for example,
            // limit 5 goes to the multi-select launcher with a maximum of 5.
            if (limit <= 1) {
                picker.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
            } else {
                pickers?.launch(
                    PickVisualMediaRequest(
                        ActivityResultContracts.PickVisualMedia.ImageOnly,
                        limit,
                        isOrderedSelection
                    )
                )
            }
        } else {
            // The fallback is not given the limit.
            supportOthers?.launch(arrayOf("image/*"))
        }
    }

    fun grant(context: Context, uri: Uri) {
        context.contentResolver.takePersistableUriPermission(
            uri,
            (Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        )
    }

    fun grants(context: Context, uris: List<Uri>) {
        // URIs are granted in order; an exception on one stops the rest, and the earlier grants
        // stay taken.
        uris.forEach {
            context.contentResolver.takePersistableUriPermission(
                it,
                (Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            )
        }
    }
}
