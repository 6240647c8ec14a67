/*
 * Measures content URIs and Base64 payloads, builds unique file names, and loads image bitmaps
 * upright. The size helpers chain: each KB or MB variant divides the byte result by 1024 per step,
 * so a -1 failure becomes a small negative number rather than an error. rotatedBitmap decodes the
 * full image, reads the EXIF orientation from a second stream, and rotates through rotateImage.
 */
package com.welnozo.hosplatform.util

import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import android.provider.MediaStore
import android.util.Base64

import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID

object FileUtils {

    @JvmStatic
    fun getFileSizeInByte(context: Context, uri: Uri): Long {
        val contentResolver = context.contentResolver
        // -1 means the size is unknown; it stays when opening fails or the descriptor is null.
        var size: Long = -1
        try {
            val assetFileDescriptor = contentResolver.openAssetFileDescriptor(uri, "r")
            size = assetFileDescriptor?.length ?: size
            assetFileDescriptor?.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return size
    }

    @JvmStatic
    fun getFileSizeInKb(context: Context, uri: Uri): Float {
        // For example, 2,097,152 bytes gives 2048 KB here and 2 MB from getFileSizeInMb.
        return getFileSizeInByte(context, uri).toFloat() / (1024)
    }

    @JvmStatic
    fun getFileSizeInMb(context: Context, uri: Uri): Float {
        return getFileSizeInKb(context, uri) / (1024)
    }

    @JvmStatic
    fun getBase64StringSizeInByte(base64String: String): Long {
        val decoded = Base64.decode(base64String, Base64.DEFAULT)
        // available() on this in-memory stream equals the decoded byte count, so the result is the
        // decoded size, not the string length.
        return decoded.inputStream().available().toLong()
    }

    @JvmStatic
    fun getBase64StringSizeInKb(base64String: String): Float {
        return getBase64StringSizeInByte(base64String).toFloat() / (1024)
    }

    @JvmStatic
    fun getBase64StringSizeInMb(base64String: String): Float {
        return getBase64StringSizeInKb(base64String) / (1024)
    }

    fun randomNameFile(uri: Uri, id: String): String {
        val timeStamp: String =
            SimpleDateFormat("yyyyMMddHHmmss", Locale.US)
                .format(Date())

        val uuid = UUID.randomUUID()

        val fileCounter = File(uri.path).name

        val path = FileUtil.splitFileName(fileCounter)[1]

        // The name is the id, a 14-digit local timestamp and a random UUID joined by hyphens,
        // followed by element 1 from splitFileName with no separator.
        return "$id-$timeStamp-$uuid$path"
    }

    @Throws(IOException::class)
    fun getBitmapFromUri(contentResolver: ContentResolver, uri: Uri): Bitmap {
        return MediaStore.Images.Media.getBitmap(contentResolver, uri)
    }

    @Throws(IOException::class)
    fun rotatedBitmap(contentResolver: ContentResolver, uri: Uri): Bitmap {
        val bitmap = getBitmapFromUri(contentResolver, uri)
        val inputStream = contentResolver.openInputStream(uri)

        // A null stream leaves the orientation null, which falls to the else branch and returns
        // the bitmap unrotated.
        val exif = inputStream?.use { ExifInterface(it) }

        val orientation = exif?.getAttributeInt(
            ExifInterface.TAG_ORIENTATION,
            ExifInterface.ORIENTATION_UNDEFINED
        )

        val rotatedBitmap = when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> rotateImage(bitmap, 90f)
            ExifInterface.ORIENTATION_ROTATE_180 -> rotateImage(bitmap, 180f)
            // Mirrored and transposed orientations also fall through unchanged.
            ExifInterface.ORIENTATION_ROTATE_270 -> rotateImage(bitmap, 270f)
            else -> bitmap
        }
        return rotatedBitmap
    }

    fun rotateImage(source: Bitmap, angle: Float): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(angle)
        // Rotating by 90 or 270 swaps the dimensions, so a 4000x3000 source becomes 3000x4000; the
        // filter flag smooths the resampled pixels.
        return Bitmap.createBitmap(source, 0, 0, source.width, source.height, matrix, true)
    }
}
