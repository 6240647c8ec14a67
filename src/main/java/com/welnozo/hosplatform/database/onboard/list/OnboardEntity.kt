package com.welnozo.hosplatform.database.onboard.list

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room assigns id on insert because it defaults to 0 with autoGenerate, so callers build entities
 * without an id; two rows with the same onboardId can coexist because nothing here makes that
 * column unique.
 */
@Entity(tableName = "onboard")
data class OnboardEntity (
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    val onboardId : Int,
    val onboardImage: String?,
    val effectiveStartDate: String?,
    val effectiveEndDate: String?,
    val type: String?,
    val action: String?,
    val hospitalCode: String?,
    val isRepeatShow: Boolean,
    val countRepeatDay: Int,
    val buttonName: String?,
    val buttonColorBorderCode: String?,
    val buttonColorFillCode: String?,
    val buttonTextColorFillCode: String?,
    val isShowButton: Boolean,
    val isShowButtonColorBorder: Boolean,
    val isShowButtonColorFill: Boolean,
    val isShowButtonTextColorFill: Boolean,
    val notificationImageUrlList: List<String>?,
    val notificationCategory: List<String>?,
    val description: String?,
    val displayContentLogin: String?,
    val displayLink: String?,
    val fullNotificationDescription: String?,
    val notificationGroup: String?,
    val notificationIconUrl: String?,
    val notificationTitle: String?,
    val notificationWebLink: String?,
    val readMore: Boolean,
    val shortNotificationDescription: String?,
    val subject: String?,
    val themeConfig: String?,
    val notificationId : Int,
)
