package com.welnozo.hosplatform.enums

/**
 *  สำหรับ ปุ่มในหน้า notification
 */
enum class NotificationActionType(override val value: String): ValueEnum<String> {
    //// แสดง dialog ใน notification
    DisplayContent("displayContent"),

    //// ไปยังหน้าที่เเจ้งเตือน
    ReDirect("redirect")
}
