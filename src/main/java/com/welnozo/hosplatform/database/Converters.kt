package com.welnozo.hosplatform.database

import androidx.room.TypeConverter

class Converters {
    /**
     * Splits on commas and trims each part. An empty string is the empty list that fromList wrote.
     */
    @TypeConverter
    fun fromString(value: String) : List<String> = if (value.isEmpty()) emptyList() else value.split(",").map { it.trim()}

    /**
     * An element that contains a comma comes back as several elements after a round trip.
     */
    @TypeConverter
    fun fromList(list: List<String>) : String = list.joinToString(",")
}
