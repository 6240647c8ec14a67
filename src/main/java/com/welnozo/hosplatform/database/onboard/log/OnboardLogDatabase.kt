/*
 * Declares the Room database holding only OnboardLogEntity at schema version 1, exposing
 * OnboardLogDao.
 */
package com.welnozo.hosplatform.database.onboard.log

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(entities = [OnboardLogEntity::class], version = 1)
abstract class OnboardLogDatabase : RoomDatabase() {
    abstract fun onboardLogDao(): OnboardLogDao
}
