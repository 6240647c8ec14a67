/*
 * Turns numbers and numeric strings into grouped text; string inputs pass through stringToDouble,
 * so null, empty or unparsable text prints as zero.
 */
package com.welnozo.hosplatform.util

import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

object NumberUtils {

    fun format(number: Int?): String {

        // A null number prints as "0", and 1234567 prints as "1,234,567".
        return NumberFormat.getNumberInstance(Locale.US).format(number ?: 0)
    }
    fun format(number: String): String {

        return NumberFormat.getNumberInstance(Locale.US).format(stringToDouble(number))
    }


    fun decimalFormat(price: Double): String {
        // Always two decimals with comma grouping, so 1234.5 gives "1,234.50"; separators follow
        // the default locale's symbols.
        val df = DecimalFormat("#,###,###,##0.00")
        return df.format(price)
    }
    fun decimalFormat(price: String?): String {
        val value = stringToDouble(price)
        val df = DecimalFormat("#,###,###,##0.00")
        return df.format(value)
    }

     fun stringToDouble(number: String?): Double {
        number?.let {
            if(it.isNotEmpty()){
                return try {
                    it.toDouble()
                } catch (e: Exception) {
                    0.0
                }
            }
        }
        return 0.0
    }


}
