/*
 * Holds two stateless helpers: one formats a price with grouping separators and exactly two
 * decimals, the other downloads an image over HTTPS and decodes it to a Bitmap, returning null for
 * a null or empty source or on any failure.
 */
package com.welnozo.hosplatform.activity.payment.utility

import android.graphics.Bitmap
import android.graphics.BitmapFactory

import java.net.URL
import java.text.DecimalFormat

import javax.net.ssl.HttpsURLConnection

object PaymentUtility {

    @JvmStatic
    fun setDecimalFormat(price:Double) : String {
        return DecimalFormat("#,###,###,##0.00").format(price)
    }

    fun getBitmapFromURL(src: String?): Bitmap? {
        try {
            if(!src.isNullOrEmpty()) {
                val url = URL(src)
                // The cast means a plain http URL throws here, which the catch turns into null.
                val connection = url.openConnection() as HttpsURLConnection
                try {
                    connection.doInput = true
                    connection.connect()
                    val input = connection.inputStream
                    return input.use { BitmapFactory.decodeStream(it) }
                } finally {
                    connection.disconnect()
                }
            }
        } catch (e: Exception) { // Catch the download exception
            return null
        }
        return null
    }

}
