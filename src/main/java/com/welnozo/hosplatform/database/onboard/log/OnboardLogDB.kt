/*
 * Keeps a per-user, per-hospital record of when each onboarding item should next be shown, in one
 * Room database that every OnboardLogDB instance shares through a lazily built singleton. Reads
 * block the caller until a query on IO returns. Writes run detached on GlobalScope with IO, so
 * callers never wait for them. addOnboardLog upserts rows built from OnboardDB's showing list, and
 * refineLog later deletes or realigns those rows against a fresh onboard list.
 */
package com.welnozo.hosplatform.database.onboard.log

import android.content.Context
import androidx.room.Room
import com.welnozo.hosplatform.database.onboard.list.OnboardDB
import com.welnozo.hosplatform.database.onboard.list.OnboardEntity
import com.welnozo.hosplatform.util.DateUtils
import com.welnozo.hosplatform.util.StoreData
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class OnboardLogDB(val context: Context) {
    // Builds the database once and reuses it on later calls
    private fun getDatabase(): OnboardLogDatabase {
        return instance ?: synchronized(OnboardLogDB::class.java) {
            instance ?: Room.databaseBuilder(
                context.applicationContext,
                OnboardLogDatabase::class.java, "db_onboard_log"
            ).build().also { instance = it }
        }
    }

    private companion object {
        @Volatile
        private var instance: OnboardLogDatabase? = null
    }

    /**
     * Blocks the calling thread until the IO query finishes and returns the matching row, or null
     * when none matches.
     */
    fun getOnboardLogByUser(
        userId: Int,
        onboardId: Int,
        hospitalCode: String
    ) = runBlocking {
        async(IO) {
            getDatabase().onboardLogDao().getOnboardLogByUser(userId, onboardId, hospitalCode)
        }.await()
    }

    /**
     * Returns at once, before any of the work is done. Rows for onboardIds are deleted first, so
     * the later read never sees them. An empty onboards list then deletes every remaining log.
     * Otherwise, each log whose countRepeatDay differs from its onboard's gets showDate reset to
     * the dd/MM/yyyy part of its dateCreated and takes the onboard's countRepeatDay.
     */
    fun refineLog(
        onboardIds: ArrayList<Int> = arrayListOf(),
        onboards: List<OnboardEntity> = arrayListOf()
    ) {
        val onboardLogDao = getDatabase().onboardLogDao()
        GlobalScope.launch(IO) {
            onboardLogDao.deleteOnboardLog(onboardIds)

            if (onboards.isNotEmpty()) {
                val onboardLogs = onboardLogDao.getOnboardLogs()
                for (onboard in onboards) {
                    val updateLogs =
                        onboardLogs.filter { it.onboardId == onboard.onboardId && it.countRepeatDay != onboard.countRepeatDay }
                    if (updateLogs.isNotEmpty()) {
                        for (log in updateLogs) {
                            // A log with no creation time is left unchanged, since there is no
                            // date to rebuild showDate from.
                            if (!log.dateCreated.isNullOrEmpty()) {
                                val newShowDate = DateUtils.convertDate(
                                    log.dateCreated!!,
                                    "dd/MM/yyyy HH:mm:ss",
                                    "dd/MM/yyyy"
                                )
                                onboardLogDao.updateOnboardLogById(
                                    log.id,
                                    newShowDate,
                                    onboard.countRepeatDay
                                )
                            }
                        }
                    }
                }
            } else {
                onboardLogDao.deleteOnboardLogs()
            }
        }
    }

    /**
     * Uses the same blocking pattern as getOnboardLogByUser and returns every log row regardless
     * of user or hospital.
     */
    fun getOnboardLogs() = runBlocking {
        async(IO) {
            getDatabase().onboardLogDao().getOnboardLogs()
        }.await()
    }

    /**
     * Each onboard of the given type gets showDate from today's date combined with its
     * countRepeatDay through DateUtils.addDateToString. The user and hospital are read from
     * StoreData inside the coroutine.
     */
    fun addOnboardLog(type: String) {
        val onboardLogDao = getDatabase().onboardLogDao()
        val storeData = StoreData(context)
        GlobalScope.launch(IO) {
            val onboardEntities = OnboardDB(context).getOnboardShowing(type)
            val today = DateUtils.today("dd/MM/yyyy")
            val hospitalCode = storeData.getHospitalCode()
            val userId = storeData.getUserId()

            onboardEntities.map { onboard ->
                val showDate = DateUtils.addDateToString(
                    today,
                    onboard.countRepeatDay,
                    "dd/MM/yyyy"
                )
                val isRepeatShow = onboard.isRepeatShow
                val countRepeatDay = onboard.countRepeatDay
                val dateCreated =
                    DateUtils.today("dd/MM/yyyy HH:mm:ss")
                val onboardLogEntity = OnboardLogEntity(
                    onboardId = onboard.onboardId,
                    hospitalCode = hospitalCode,
                    userId = userId,
                    showDate = showDate,
                    countRepeatDay = onboard.countRepeatDay,
                    isRepeatShow = onboard.isRepeatShow,
                    dateCreated = DateUtils.today("dd/MM/yyyy HH:mm:ss")
                )
                val onboardLogOfUser = onboardLogDao.getOnboardLogByUser(userId, onboard.onboardId , hospitalCode)
                // An existing row is updated in place and keeps its id, so repeated calls do not
                // pile up duplicates; otherwise a new row is inserted.
                if (onboardLogOfUser != null) {
                    onboardLogDao.updateOnboardLog(
                        onboardLogOfUser.id,
                        showDate,
                        countRepeatDay,
                        isRepeatShow,
                        dateCreated
                    )
                } else {
                    onboardLogDao.insertOnboardLog(onboardLogEntity)
                }
            }
        }
    }
}
