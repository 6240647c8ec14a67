/*
 * Pairs a topic name with a user id, which defaults to 0 when omitted.
 */
package com.welnozo.hosplatform.body

data class SubscribeModel(
    var topicName : String,
    var userId: Int = 0
)
