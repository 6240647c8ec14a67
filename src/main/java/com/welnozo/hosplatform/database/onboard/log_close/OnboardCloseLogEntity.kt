/*
 * One row per recorded close of an onboarding type, keyed by user and hospital code; the id is
 * generated when left at 0.
 */
package com.welnozo.hosplatform.database.onboard.log_close

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "onboard_close_log_table")
data class OnboardCloseLogEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,

    val hospitalCode: String?,
    val userId: Int,
    val type: String?
)
