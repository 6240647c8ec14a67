/*
 * Room access to the onboard table: rows are upserted, fetched by id, by
 * type/hospital/login-status filter or all at once, and cleared together.
 */
package com.welnozo.hosplatform.database.onboard.list

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface OnboardDao {
    /**
     * On a key conflict the existing row is replaced rather than the insert failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOnboard(onboardEntity: OnboardEntity)

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM onboard WHERE id =:id")
    fun getOnboardById(id : Int ):OnboardEntity?
    @Query("SELECT * FROM onboard WHERE type =:type and hospital_code =:hospitalCode and status_login in (:statusLogin)")
    fun getOnboard(type : String, hospitalCode : String, statusLogin : List<String>):List<OnboardEntity>
    @Query("SELECT * FROM onboard")
    fun getOnboards():List<OnboardEntity>
    @Query("DELETE FROM onboard")
    fun deleteOnboards()
}
