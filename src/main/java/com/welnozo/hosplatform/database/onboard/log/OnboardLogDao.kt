package com.welnozo.hosplatform.database.onboard.log

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface OnboardLogDao {
    @Query("SELECT * FROM db_onboard_log WHERE user_id = :userId AND onboard_id = :onboardId and hospital_code = :hospitalCode")
    fun getOnboardLogByUser(userId: Int, onboardId: Int, hospitalCode: String?): OnboardLogEntity?

    @Insert(onConflict = OnConflictStrategy.ABORT)
    fun insertOnboardLog(onboardLogEntity: OnboardLogEntity)

    @Query("SELECT * FROM db_onboard_log")
    fun getOnboardLogs(): List<OnboardLogEntity>

    /**
     * If several rows share this onboardId, Room returns only the first.
     */
    @Query("SELECT * FROM db_onboard_log WHERE onboard_id = :onboardId")
    fun getOnboardLog(onboardId: Int): OnboardLogEntity?

    @Query("SELECT * FROM db_onboard_log WHERE onboard_id IN (:ids)")
    fun getOnboardNotInIds(ids: List<Int>): List<OnboardLogEntity>

    @Query("DELETE FROM db_onboard_log WHERE user_id = :userId AND onboard_id = :onboardId and hospital_code = :hospitalCode")
    fun deleteOnboardLogByUser(userId: Int, onboardId: Int, hospitalCode: String?)

    /**
     * Deletes the rows whose onboard id is not listed; an empty list deletes every row.
     */
    @Query("DELETE FROM db_onboard_log WHERE onboard_id NOT IN (:ids)")
    fun deleteOnboardLog(ids: List<Int>)

    @Query("DELETE FROM db_onboard_log")
    fun deleteOnboardLogs()

    @Query("UPDATE db_onboard_log SET show_date = :showDate, count_repeat_day = :countRepeatDay, is_repeat_show = :isRepeatShow, date_created = :dateCreated WHERE id = :id")
    fun updateOnboardLog(
        id: Int,
        showDate: String?,
        countRepeatDay: Int,
        isRepeatShow: Boolean,
        dateCreated: String?
    )

    /**
     * Leaves isRepeatShow and dateCreated unchanged.
     */
    @Query("UPDATE db_onboard_log SET show_date = :newShowDate, count_repeat_day = :newCountRepeatDay WHERE id = :id")
    fun updateOnboardLogById(id: Int, newShowDate: String, newCountRepeatDay: Int)
}
