/*
 * Writes a bitmap to the shared Pictures collection as a JPEG at quality 100 and returns whether
 * it worked. From Android 10 (Q) it inserts a pending MediaStore entry, streams the JPEG into it
 * and publishes it only after the write succeeds. On older releases it writes a file directly into
 * the public Pictures folder and then registers that path with MediaStore. A failed write removes
 * the partial row or file, and any exception is logged and turned into false.
 */
package com.welnozo.hosplatform

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import java.io.File
import java.io.FileOutputStream

/** Saves a bitmap as a JPEG into the device gallery (Pictures). */
object Bitmap2Gallery {

    /** [name] prefixes the file name, e.g. "QR" gives "QR_1700000000000.jpg". */
    @JvmStatic
    fun save(context: Context, bitmap: Bitmap, name: String): Boolean {
        // The millisecond timestamp keeps repeated saves under the same name apart, so two saves
        // one second apart get different file names.
        val fileName = "${name}_${System.currentTimeMillis()}.jpg"
        return try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val values = ContentValues().apply {
                    put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
                    put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                    put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
                    // IS_PENDING 1 keeps the new entry hidden from other apps until the bytes are
                    // written and the flag is cleared below.
                    put(MediaStore.Images.Media.IS_PENDING, 1)
                }
                val resolver = context.contentResolver
                // A null insert means the provider created no row, so nothing has been written yet
                // and there is nothing to clean up.
                val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return false
                // A null output stream and a compress that returns false are both treated as not
                // written.
                val written = resolver.openOutputStream(uri)?.use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) } ?: false
                if (!written) {
                    // The pending row is deleted so no empty or half-written image stays in the
                    // gallery.
                    resolver.delete(uri, null, null)
                    return false
                }
                // The map is cleared so the update sends only IS_PENDING 0, which publishes the
                // finished image.
                values.clear()
                values.put(MediaStore.Images.Media.IS_PENDING, 0)
                resolver.update(uri, values, null, null)
            } else {
                @Suppress("DEPRECATION")
                val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                if (!dir.exists()) dir.mkdirs()
                val file = File(dir, fileName)
                val written = FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
                if (!written) {
                    file.delete()
                    return false
                }
                val values = ContentValues().apply {
                    put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
                    put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                    @Suppress("DEPRECATION")
                    put(MediaStore.Images.Media.DATA, file.absolutePath)
                }
                // The file already holds the image; this insert registers its path so the gallery
                // can list it.
                context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            }
            true
        } catch (e: Exception) {
            Logger.e("Bitmap2Gallery.save failed: $e")
            false
        }
    }
}
