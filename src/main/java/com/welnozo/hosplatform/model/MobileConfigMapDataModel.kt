package com.welnozo.hosplatform.model

/**
 * The mobile config entries StoreData picks out by key.
 */
class MobileConfigMapDataModel {
    var androidAppVersion: String = ""
    var androidAppReviewVersion: String = ""
    var inAppReview: Boolean = false
    var webviewErrorCode: ArrayList<String?> = arrayListOf()
}
