/*
 * Callback that receives the user id and topic name of an unsubscribe.
 */
package com.welnozo.hosplatform.notification.subscribe

interface UnSubscribeCallBack {
    fun onCallBack(userId: Int, topicName :String)
}
