/*
 * Declares the Room queries that OnboardLogDB runs on the onboard_logs table, covering lookups by
 * row, user and hospital, full reads, deletes by onboard id or of everything, and updates that
 * rewrite the show-scheduling fields of one row chosen by id.
 */
package com.welnozo.hosplatform.database.onboard.log

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface OnboardLogDao {
    @Query("SELECT * FROM onboard_logs WHERE id=:id and userId=:userId and hospitalCode=:hospitalCode")
    fun getOnboardLogByUser(userId: Int, id: Int, hospitalCode: String): OnboardLogEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOnboardLog(onboardLogEntity: OnboardLogEntity)

    @Query("SELECT * FROM onboard_logs")
    fun getOnboardLogs(): List<OnboardLogEntity>

    @Query("SELECT * FROM onboard_logs WHERE onboardId=:onboardId")
    fun getOnboardLog(onboardId: Int): OnboardLogEntity?

    @Query("SELECT * FROM onboard_logs WHERE onboardId NOT IN (:ids)")
    fun getOnboardNotInIds(ids: List<Int>): List<OnboardLogEntity>

    @Query("DELETE FROM onboard_logs WHERE id=:id and userId=:userId and hospitalCode=:hospitalCode")
    fun deleteOnboardLogByUser(userId: Int, id: Int, hospitalCode: String)

    /**
     * Room expands ids into one placeholder per element, and an empty list matches no rows.
     */
    @Query("DELETE FROM onboard_logs WHERE onboardId IN(:ids)")
    fun deleteOnboardLog(ids: List<Int>)

    @Query("DELETE FROM onboard_logs")
    fun deleteOnboardLogs()

    @Query("UPDATE onboard_logs SET showDate=:showDate, countRepeatDay=:countRepeatDay, isRepeatShow=:isRepeatShow, dateCreated=:dateCreated WHERE id=:id")
    fun updateOnboardLog(
        id: Int,
        showDate: String?,
        countRepeatDay: Int,
        isRepeatShow: Boolean,
        dateCreated: String?
    )

    /**
     * Matches on id alone and changes only showDate and countRepeatDay, leaving isRepeatShow and
     * dateCreated as they were.
     */
    @Query("UPDATE onboard_logs SET showDate=:newShowDate, countRepeatDay=:newCountRepeatDay WHERE id=:id")
    fun updateOnboardLogById(id: Int, newShowDate: String, newCountRepeatDay: Int)
}
