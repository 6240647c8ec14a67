/*
 * Turns an image behind a content Uri into a smaller JPEG. The bounds of the image are read first
 * to pick a power-of-two sample size, then the image is decoded at that size, turned upright from
 * its EXIF orientation, halved when large, and compressed. The result comes back as an ImageResult
 * with a temp-file Uri, as a raw ByteArrayOutputStream, or as Base64 strings. The public run
 * methods do the work on Dispatchers.IO and call back on Main. Each run opens the Uri several
 * times, so its content must be readable more than once.
 */
package com.welnozo.hosplatform.util.resize

import android.content.ContentResolver
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Base64
import androidx.exifinterface.media.ExifInterface
import com.welnozo.hosplatform.util.Utils
import java.io.ByteArrayOutputStream
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Holds no state; each public call builds its own CoroutineScope, which nothing here keeps or
 * cancels.
 */
object ResizeUtils {


    /**
     * Rotate bitmap according to the EXIF orientation of the image
     * @param contentResolver ContentResolver
     * @param uri Uri
     * @param bitmap Bitmap
     * @return Bitmap
     */

    private fun fixRotation(contentResolver: ContentResolver, uri: Uri, bitmap: Bitmap,
    ): Bitmap {
        // An exception while reading EXIF returns the input bitmap untouched, and so does a null
        // stream, so a decoded image is never lost to a metadata error.
        return try {
            // EXIF needs a fresh stream because the decode stream has already been read to its end
            // and closed.
            contentResolver.openInputStream(uri)?.let { input ->
                val ei = ExifInterface(input)
                // A file with no orientation tag reads as NORMAL and is left as it is.
                val orientation: Int = ei.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL,
                )

                input.close()

                val rotatedBitmap =
                    when (orientation) {
                        // Only the three pure rotations are handled; mirrored or transposed
                        // orientations go to the else branch and stay unchanged.
                        ExifInterface.ORIENTATION_ROTATE_270 -> Utils.rotateImage(bitmap, 270F)
                        ExifInterface.ORIENTATION_ROTATE_180 -> Utils.rotateImage(bitmap, 180F)
                        ExifInterface.ORIENTATION_ROTATE_90 -> Utils.rotateImage(bitmap, 90F)
                        ExifInterface.ORIENTATION_NORMAL -> bitmap
                        else -> bitmap
                    }

                // The source is recycled only when rotation produced a different bitmap, so a
                // caller must not touch the bitmap it passed in once this returns.
                if (rotatedBitmap != bitmap) {
                    bitmap.recycle()
                }

                rotatedBitmap
            } ?: bitmap
        } catch (e: Exception) {
            e.printStackTrace()
            bitmap
        }
    }

    /**
     * Calculate in sample size
     * @param options BitmapFactory.Options
     * @param reqWidth Int
     * @param reqHeight Int
     * @return Int
     */
    private fun calculateInSampleSize(
        options: BitmapFactory.Options,
        reqWidth: Int,
        reqHeight: Int,
    ): Int {
        // Raw height and width of image
        val height = options.outHeight
        // These come from the bounds-only pass; if the bounds could not be read, they are not
        // larger than the target and the result stays 1.
        val width = options.outWidth
        var inSampleSize = 1

        // An image that fits within the target in both dimensions is decoded at full size.
        if (height > reqHeight || width > reqWidth) {
            val halfHeight = height / 2
            val halfWidth = width / 2

            // Calculate the largest inSampleSize value that is a power of 2 and keeps both
            // height and width larger than the requested height and width.
            while ((halfHeight / inSampleSize) >= reqHeight &&
                (halfWidth / inSampleSize) >= reqWidth
            ) {
                // The decoder only honours powers of two, so the value doubles. Example: 4000x3000
                // with a 1024x768 target gives halves of 2000x1500; 1500 and 2000 pass at 1, so
                // the value becomes 2; 750 < 768 stops the loop, and the image decodes at about
                // 2000x1500.
                inSampleSize *= 2
            }
        }

        return inSampleSize
    }


    /**
     * Resize image to target width and height and save it to a temporary file
     * @param contentResolver ContentResolver
     * @param uri Uri
     * @param targetWidth Int
     * @param targetHeight Int
     * @param quality Int
     * @return ImageResult?
     */
    private fun resizeImageResult(
        contentResolver: ContentResolver,
        uri: Uri,
        targetWidth: Int,
        targetHeight: Int,
        quality: Int,
    ): ImageResult? {
        // Every exception on this path is printed and turns into a null return at the end.
        try {
            // First decode with inJustDecodeBounds=true to check dimensions
            var inputStream = contentResolver.openInputStream(uri)

            val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            // With inJustDecodeBounds set, this fills only outWidth and outHeight and allocates no
            // pixels.
            BitmapFactory.decodeStream(inputStream, null, options)

            // Calculate inSampleSize
            options.inSampleSize = calculateInSampleSize(options, targetWidth, targetHeight)

            // Decode bitmap with inSampleSize set
            options.inJustDecodeBounds = false
            inputStream?.close()

            // The first stream was consumed by the bounds pass, so the Uri is opened again for the
            // real decode.
            inputStream = contentResolver.openInputStream(uri)

            val originalBitmap = inputStream.use { BitmapFactory.decodeStream(it, null, options) }

            // When BitmapFactory cannot decode the data, the original bytes are copied unchanged
            // into the temp file, with no resizing or rotation, and the bitmap field holds
            // whatever decodeByteArray gives for those same bytes.
            if (originalBitmap == null) {
                inputStream?.close()
                inputStream = contentResolver.openInputStream(uri)

                val outputStream = ByteArrayOutputStream()
                inputStream?.use { input -> input.copyTo(outputStream) }

                val resizeByteArray = outputStream.toByteArray()

                val file = saveByteArrayToTempFile(resizeByteArray)
                return ImageResult(
                    bitmap = BitmapFactory.decodeByteArray(outputStream.toByteArray(),0,outputStream.size()),
                    uri = file,
                    byteArrayOutputStream = outputStream
                )

            }

            // Rotation runs on the already downsampled bitmap, which keeps the rotated copy small.
            val rotatedBitmap = fixRotation(contentResolver, uri, originalBitmap)

            // Resize bitmap to target size
            val resizedBitmap =
                if (rotatedBitmap.width < targetWidth && rotatedBitmap.height < targetHeight) {
                    Bitmap.createScaledBitmap(
                        rotatedBitmap,
                        rotatedBitmap.width,
                        rotatedBitmap.height,
                        true,
                    )
                } else {
                    Bitmap.createScaledBitmap(
                        rotatedBitmap,
                        (rotatedBitmap.width * 0.50).toInt(),
                        (rotatedBitmap.height * 0.50).toInt(),
                        true,
                    )
                }

            // Bitmap.compress takes quality from 0 to 100 for JPEG.
            val byteArrayOutputStream = ByteArrayOutputStream()
            resizedBitmap.compress(
                Bitmap.CompressFormat.JPEG,
                quality,
                byteArrayOutputStream,
            )

            // Get the byte array from the output stream
            val resizeByteArray = byteArrayOutputStream.toByteArray()

            // Save the byte array to a temporary file
            val file = saveByteArrayToTempFile( resizeByteArray)


            // The resized bitmap is handed out without being recycled, so the receiver owns it and
            // the stream holding the same JPEG bytes as the file.
            val result = ImageResult(
                resizedBitmap,
                file,
                byteArrayOutputStream,
            )

            // createScaledBitmap may return its source unchanged, so the rotated bitmap is
            // recycled only when it is a separate object that is still live.
            if (rotatedBitmap != resizedBitmap && !rotatedBitmap.isRecycled) {
                rotatedBitmap.recycle()
            }
            return result
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    private fun saveByteArrayToTempFile(byteArray: ByteArray): Uri {
        // The file goes to the default temp directory with a generated name, and nothing in this
        // object deletes it.
        val file = File.createTempFile("resized_image", ".jpg")
        file.writeBytes(byteArray)
        return Uri.fromFile(file)
    }


    /**
     * Resize image to target width and height
     * @param contentResolver ContentResolver
     * @param uri Uri
     * @param targetWidth Int
     * @param targetHeight Int
     * @param quality Int
     * @return ByteArrayOutputStream
     */

    private fun resizeImage(
        contentResolver: ContentResolver,
        uri: Uri,
        targetWidth: Int,
        targetHeight: Int,
        quality: Int,
    ): ByteArrayOutputStream {
        // First decode with inJustDecodeBounds=true to check dimensions
        var inputStream = contentResolver.openInputStream(uri)

        // Same two-pass decode as resizeImageResult, but with no catch here: exceptions reach the
        // calling run method.
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeStream(inputStream, null, options)

        // Calculate inSampleSize
        options.inSampleSize = calculateInSampleSize(options, targetWidth, targetHeight)

        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false
        inputStream?.close()

        inputStream = contentResolver.openInputStream(uri)

        val originalBitmap = inputStream.use { BitmapFactory.decodeStream(it, null, options) }

        // Undecodable data is returned as its raw, unresized bytes.
        if (originalBitmap == null) {
            inputStream?.close()
            inputStream = contentResolver.openInputStream(uri)
            val outputStream = ByteArrayOutputStream()
            inputStream?.use { input -> input.copyTo(outputStream) }
            return outputStream
        }

        val rotatedBitmap = fixRotation(contentResolver, uri, originalBitmap)

        // Resize bitmap to target size
        val resizedBitmap =
            if (rotatedBitmap.width < targetWidth && rotatedBitmap.height < targetHeight) {
                Bitmap.createScaledBitmap(
                    rotatedBitmap,
                    rotatedBitmap.width,
                    rotatedBitmap.height,
                    true,
                )
            } else {
                Bitmap.createScaledBitmap(
                    rotatedBitmap,
                    (rotatedBitmap.width * 0.50).toInt(),
                    (rotatedBitmap.height * 0.50).toInt(),
                    true,
                )
            }

        val byteArrayOutputStream = ByteArrayOutputStream()
        resizedBitmap.compress(
            Bitmap.CompressFormat.JPEG,
            quality,
            byteArrayOutputStream,
        )

        // Both bitmaps are recycled because only the compressed bytes leave this method; the
        // isRecycled checks stop a second recycle when the scaled bitmap is the rotated one.
        if (!rotatedBitmap.isRecycled) {
            rotatedBitmap.recycle()
        }

        if (!resizedBitmap.isRecycled) {
            resizedBitmap.recycle()
        }

        return byteArrayOutputStream
    }

    /**
     * Run resizing image to target width and height
     * @param contentResolver ContentResolver
     * @param uri Uri
     * @param resizeConfig ResizeConfig
     * @param onComplete Function1<ImageResult?, Unit>
     */
    fun runResizingToResult(
        contentResolver: ContentResolver,
        uri: Uri,
        resizeConfig: ResizeConfig = ResizeConfig(),
        onComplete: (ImageResult?) -> Unit,
    ) {
        // resizeImageResult already catches its own failures, so onComplete always runs and
        // receives null on error.
        val scope = CoroutineScope(Dispatchers.IO)
        scope.launch {
            val resizedImageResult =
                resizeImageResult(
                    contentResolver,
                    uri,
                    resizeConfig.targetWidth,
                    resizeConfig.targetHeight,
                    resizeConfig.quality,
                )
            withContext(Dispatchers.Main) {
                // The callback runs on the main thread, so it may touch views directly.
                onComplete(resizedImageResult)
            }
        }
    }

    /**
     * Run resizing image to target width and height
     * @param contentResolver ContentResolver
     * @param uri Uri
     * @param resizeConfig ResizeConfig
     * @param onComplete Function1<ByteArrayOutputStream, Unit>
     */
    fun runResizingToStream(
        contentResolver: ContentResolver,
        uri: Uri,
        resizeConfig: ResizeConfig = ResizeConfig(),
        onComplete: (ByteArrayOutputStream) -> Unit,
    ) {
        val scope = CoroutineScope(Dispatchers.IO)
        scope.launch {
            val resizedImage =
                try {
                    resizeImage(
                        contentResolver,
                        uri,
                        resizeConfig.targetWidth,
                        resizeConfig.targetHeight,
                        resizeConfig.quality,
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    // On failure the callback is never invoked, so a caller waiting on it gets no
                    // signal.
                    return@launch
                }
            withContext(Dispatchers.Main) {
                onComplete(resizedImage)
            }
        }
    }

    /**
     * Run resizing image to target width and height
     * @param contentResolver ContentResolver
     * @param uri Uri
     * @param resizeConfig ResizeConfig
     * @param onComplete Function1<String, Unit>
     */
    fun runResizingToBase64(
        contentResolver: ContentResolver,
        uri: Uri,
        resizeConfig: ResizeConfig = ResizeConfig(),
        onComplete: (String) -> Unit,
    ) {
        val scope = CoroutineScope(Dispatchers.IO)
        scope.launch {
            val resizedImage =
                try {
                    // Base64.DEFAULT wraps lines with newlines, which a receiver expecting one
                    // unbroken string has to strip.
                    Base64.encodeToString(
                        resizeImage(
                            contentResolver,
                            uri,
                            resizeConfig.targetWidth,
                            resizeConfig.targetHeight,
                            resizeConfig.quality,
                        ).toByteArray(),
                        Base64.DEFAULT,
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    // As with the stream variant, an error skips the callback entirely.
                    return@launch
                }
            withContext(Dispatchers.Main) {
                onComplete(resizedImage)
            }
        }
    }

    /**
     * Run resizing images to target width and height
     * @param contentResolver ContentResolver
     * @param uris List<Uri>
     * @param resizeConfig ResizeConfig
     * @param onComplete Function1<List<String>, Unit>
     */
    fun runResizingToBase64(
        contentResolver: ContentResolver,
        uris: List<Uri>,
        resizeConfig: ResizeConfig = ResizeConfig(),
        onComplete: (List<String>) -> Unit,
    ) {
        // An empty list calls back at once, on the caller's thread, without starting a coroutine.
        if (uris.isNotEmpty()) {
            // This scope runs on Main only to deliver the callback; processArrayBase64 moves the
            // decoding to IO.
            val scope = CoroutineScope(Dispatchers.Main)
            scope.launch {
                val resizedImages =
                    try {
                        processArrayBase64(
                            contentResolver,
                            uris,
                            resizeConfig,
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                        return@launch
                    }
                // One failing Uri aborts the whole batch, and no partial list is delivered.
                onComplete(resizedImages)
            }
        } else {
            onComplete(
                mutableListOf(),
            )
        }
    }

    private suspend fun processArrayBase64(
        contentResolver: ContentResolver,
        uris: List<Uri>,
        resizeConfig: ResizeConfig = ResizeConfig(),
    ): List<String> =
        withContext(Dispatchers.IO) {
            // Each Uri is resized in its own async child, all running in parallel on IO. awaitAll
            // keeps the input order, and the first failure cancels the other children and rethrows
            // here.
            uris.map { uri ->
                async {
                    Base64.encodeToString(
                        resizeImage(
                            contentResolver,
                            uri,
                            resizeConfig.targetWidth,
                            resizeConfig.targetHeight,
                            resizeConfig.quality,
                        ).toByteArray(),
                        Base64.DEFAULT,
                    )
                }
            }.awaitAll()
        }
}
