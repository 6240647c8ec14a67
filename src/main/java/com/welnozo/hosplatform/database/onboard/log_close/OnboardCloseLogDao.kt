/*
 * Room queries on onboard_close_log_table that OnboardCloseLogDB uses to insert rows, look up the
 * newest row, and delete rows.
 */
package com.welnozo.hosplatform.database.onboard.log_close

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface OnboardCloseLogDao {
    @Insert(onConflict = OnConflictStrategy.ABORT)
    fun insertOnboardCloseLog(onboardCloseLogEntity: OnboardCloseLogEntity)

    /**
     * Returns only the first row, which is the highest id; a null type or hospitalCode matches
     * nothing because SQL "= NULL" is never true.
     */
    @Query("SELECT * FROM onboard_close_log_table WHERE userId=:userId AND hospitalCode=:hospitalCode AND type=:type ORDER BY id DESC")
    fun getOnboardCloseLog(userId: Int, type: String?, hospitalCode: String?): OnboardCloseLogEntity?

    @Query("DELETE FROM onboard_close_log_table WHERE userId=0")
    fun deleteOnboardCloseGuestLogs()

    @Query("DELETE FROM onboard_close_log_table")
    fun deleteOnboardCloseLogs()
}
