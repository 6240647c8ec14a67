/*
 * Room database of schema version 11 holding only OnboardEntity rows, with Converters mapping
 * non-primitive fields and OnboardDao giving access.
 */
package com.welnozo.hosplatform.database.onboard.list

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.welnozo.hosplatform.database.Converters

@Database(entities = arrayOf(OnboardEntity::class), version = 11)
@TypeConverters(Converters::class)
abstract class OnboardDatabase : RoomDatabase() {
    abstract fun onboardDao(): OnboardDao
}
