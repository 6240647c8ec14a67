package com.welnozo.hosplatform.database.onboard.list

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room row for the "db_onboard_list" table; id 0 lets Room assign the key on insert, so onboardId is
 * stored separately. Room cannot store the List<String> columns without a registered
 * TypeConverter.
 */
@Entity(tableName = "db_onboard_list")
data class OnboardEntity (
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    @ColumnInfo(name = "onboard_id") val onboardId : Int,
    @ColumnInfo(name = "onboard_image") val onboardImage: String?,
    @ColumnInfo(name = "effective_start_date") val effectiveStartDate: String?,
    @ColumnInfo(name = "effective_end_date") val effectiveEndDate: String?,
    val type: String?,
    val action: String?,
    @ColumnInfo(name = "hospital_code") val hospitalCode: String?,
    @ColumnInfo(name = "is_repeat_show") val isRepeatShow: Boolean,
    @ColumnInfo(name = "count_repeat_day") val countRepeatDay: Int,
    @ColumnInfo(name = "button_name") val buttonName: String?,
    @ColumnInfo(name = "button_color_border_code") val buttonColorBorderCode: String?,
    @ColumnInfo(name = "button_color_fill_code") val buttonColorFillCode: String?,
    @ColumnInfo(name = "button_text_color_fill_code") val buttonTextColorFillCode: String?,
    @ColumnInfo(name = "is_show_button") val isShowButton: Boolean,
    @ColumnInfo(name = "is_show_button_color_border") val isShowButtonColorBorder: Boolean,
    @ColumnInfo(name = "is_show_button_color_fill") val isShowButtonColorFill: Boolean,
    @ColumnInfo(name = "is_show_button_text_color_fill") val isShowButtonTextColorFill: Boolean,
    @ColumnInfo(name = "notification_image_url_list") val notificationImageUrlList: List<String>?,
    @ColumnInfo(name = "notification_category") val notificationCategory: List<String>?,
    val description: String?,
    @ColumnInfo(name = "display_content_login") val displayContentLogin: String?,
    @ColumnInfo(name = "display_link") val displayLink: String?,
    @ColumnInfo(name = "full_notification_description") val fullNotificationDescription: String?,
    @ColumnInfo(name = "notification_group") val notificationGroup: String?,
    @ColumnInfo(name = "notification_icon_url") val notificationIconUrl: String?,
    @ColumnInfo(name = "notification_title") val notificationTitle: String?,
    @ColumnInfo(name = "notification_web_link") val notificationWebLink: String?,
    @ColumnInfo(name = "read_more") val readMore: Boolean,
    @ColumnInfo(name = "short_notification_description") val shortNotificationDescription: String?,
    val subject: String?,
    @ColumnInfo(name = "theme_config") val themeConfig: String?,
    @ColumnInfo(name = "notification_id") val notificationId : Int,
)
