package com.welnozo.hosplatform.database.onboard.log

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Leaving id at 0 lets Room assign the next key on insert, so callers never set it.
 */
@Entity(tableName = "db_onboard_log")
data class OnboardLogEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,

    @ColumnInfo(name = "onboard_id") val onboardId: Int,
    @ColumnInfo(name = "hospital_code") val hospitalCode: String?,
    @ColumnInfo(name = "user_id") val userId: Int,

    @ColumnInfo(name = "show_date") val showDate: String?,
    @ColumnInfo(name = "count_repeat_day") val countRepeatDay: Int,
    @ColumnInfo(name = "is_repeat_show") val isRepeatShow: Boolean,

    @ColumnInfo(name = "date_created") val dateCreated: String?
)
