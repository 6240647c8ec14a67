package com.welnozo.hosplatform.util

import android.net.Uri

/** A picked file copied to app storage; [fileSize] is in KB. */
data class FileModel(
    val filePath: String,
    val ext: String,
    val fileName: String,
    val uri: Uri,
    val fileSize: Int,
)
