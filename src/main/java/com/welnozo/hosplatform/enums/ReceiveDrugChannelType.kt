/*
 * Two drug-receiving channels, each holding its own uppercase name string.
 */
package com.welnozo.hosplatform.enums

enum class ReceiveDrugChannelType(val receiveDrugChannel: String) {
    POST("POST"),
    ONSITE("ONSITE")
}
