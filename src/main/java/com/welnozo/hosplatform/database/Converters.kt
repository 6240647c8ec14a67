package com.welnozo.hosplatform.database

import androidx.room.TypeConverter

class Converters {
    /**
     * Splits on commas and trims each part.
     */
    @TypeConverter
    fun fromString(value: String) : List<String> = value.split(",").map { it.trim()}

    /**
     * An element that contains a comma comes back as several elements after a round trip.
     */
    @TypeConverter
    fun fromList(list: List<String>) : String = list.joinToString(",")
}
