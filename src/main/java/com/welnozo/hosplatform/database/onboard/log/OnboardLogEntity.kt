/*
 * Room table row recording when an onboarding item was shown to a user at a hospital code; Room
 * assigns the id when it is left at 0.
 */
package com.welnozo.hosplatform.database.onboard.log

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "onboard_log_table")
data class OnboardLogEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,

    val onboardId: Int,
    val hospitalCode: String?,
    val userId: Int,

    val showDate: String?,
    val countRepeatDay: Int,
    val isRepeatShow: Boolean,

    val dateCreated: String?
)
