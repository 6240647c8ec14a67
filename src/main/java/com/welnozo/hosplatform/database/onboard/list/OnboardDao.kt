package com.welnozo.hosplatform.database.onboard.list

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface OnboardDao {
    /**
     * A conflicting insert aborts and throws, so the existing row stays.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    fun insertOnboard(onboardEntity: OnboardEntity)

    @Query("SELECT * FROM db_onboard_list WHERE onboard_id = :id")
    fun getOnboardById(id : Int ):OnboardEntity?
    @Query("SELECT * FROM db_onboard_list WHERE type = :type and hospital_code = :hospitalCode and display_content_login IN (:statusLogin)")
    fun getOnboard(type : String, hospitalCode : String, statusLogin : List<String>):List<OnboardEntity>
    @Query("SELECT * FROM db_onboard_list")
    fun getOnboards():List<OnboardEntity>
    @Query("DELETE FROM db_onboard_list")
    fun deleteOnboards()
}
