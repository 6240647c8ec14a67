/*
 * Room database holding only the close-log table; changing version 3 wipes its rows through the
 * builder's destructive fallback.
 */
package com.welnozo.hosplatform.database.onboard.log_close

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(
    entities = [
        OnboardCloseLogEntity::class
    ],
    version = 3,
    exportSchema = false
)
abstract class OnboardCloseLogDatabase : RoomDatabase() {
    abstract fun onboardCloseLogDao(): OnboardCloseLogDao
}
