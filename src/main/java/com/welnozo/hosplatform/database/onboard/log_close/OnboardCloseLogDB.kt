/*
 * Reads and writes onboarding close records through one Room database shared by every instance via
 * the companion object. Each call builds that database on first use. Reads block the caller until
 * an IO-thread query finishes. Inserts and deletes run fire-and-forget on GlobalScope, so a read
 * made right after an add may not yet see the new row.
 */
package com.welnozo.hosplatform.database.onboard.log_close

import android.content.Context
import androidx.room.Room
import com.welnozo.hosplatform.util.StoreData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class OnboardCloseLogDB(val context: Context) {
    /**
     * Blocks the calling thread and returns the newest matching row, because the query sorts by id
     * descending, or null if none matches.
     */
    fun getOnboardCloseLogs(type: String): OnboardCloseLogEntity? {
        val data = StoreData(context)
        val dao = getDatabase()
        return runBlocking {
            val result = async(Dispatchers.IO) {
                dao.onboardCloseLogDao().getOnboardCloseLog(data.userId, type, data.hospitalCode)
            }
            result.await()
        }
    }

    private fun getDatabase(): OnboardCloseLogDatabase {
        // The volatile field is checked again inside the lock so that two threads can never build
        // two separate databases.
        return instance ?: synchronized(OnboardCloseLogDB::class.java) {
            // Destructive fallback drops all stored rows when the schema version changes and no
            // migration is given.
            instance ?: Room.databaseBuilder(context.applicationContext, OnboardCloseLogDatabase::class.java, "db_onboard_close_log")
                .fallbackToDestructiveMigration()
                .build()
                .also { instance = it }
        }
    }

    companion object {
        @Volatile
        private var instance: OnboardCloseLogDatabase? = null
    }

    fun clearOnboardCloseLog() {
        val database = getDatabase()
        val dao = database.onboardCloseLogDao()
        GlobalScope.launch(Dispatchers.IO) {
            dao.deleteOnboardCloseLogs()
        }
    }

    fun addOnboardCloseLog(type: String) {
        val database = getDatabase()
        val dao = database.onboardCloseLogDao()
        val data = StoreData(context)
        GlobalScope.launch(Dispatchers.IO) {
            val log = OnboardCloseLogEntity(
                hospitalCode = data.selectedHospitalCode,
                userId = data.userId,
                type = type
            )
            dao.insertOnboardCloseLog(log)
        }
    }
}
