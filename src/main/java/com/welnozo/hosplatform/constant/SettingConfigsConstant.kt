/*
 * Action code strings declared as var rather than const val, so they are not inlined and any code
 * can reassign them at runtime.
 */
package com.welnozo.hosplatform.constant

object SettingConfigsConstant {
    var OPEN_ADDRESS: String = "OPEN_ADDRESS"
    var OPEN_DRUG_ADDRESS_LIST: String = "OPEN_DRUG_ADDRESS_LIST"
    var OPEN_PHONE_NO_LIST: String = "OPEN_PHONE_NO_LIST"
    var OPEN_CONTACT_LIST: String = "OPEN_CONTACT_LIST"
    var SWITCH_ACTION =  "SWITCH_ACTION"
    var OPEN_LANGUAGE_VIEW = "OPEN_LANGUAGE_VIEW"
    var OPEN_CHANGE_PASSWORD_WEBVIEW= "OPEN_CHANGE_PASSWORD_WEBVIEW"
    var OPEN_DELETE_ACCOUNT_WEBVIEW = "OPEN_DELETE_ACCOUNT_WEBVIEW"
    var OPEN_MANAGE_ACCOUNT_WEBVIEW = "OPEN_MANAGE_ACCOUNT_WEBVIEW"
    var LOGOUT = "LOGOUT"
    var OPEN_IN_APP_WEBVIEW = "OPEN_IN_APP_WEBVIEW"
    /**
     * Its value differs from its property name, unlike the others here.
     */
    var OPEN_CREDIT_CARD = "OPEN_DELETE_CREDIT_CARD"
}
