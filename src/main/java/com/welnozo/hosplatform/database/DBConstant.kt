/*
 * Groups three onboarding-related string constants: log, list and close log.
 */
package com.welnozo.hosplatform.database

object DBConstant {
    const val DB_ONBOARD_LOG = "db_onboard_log"
    const val DB_ONBOARD_LIST = "db_onboard_list"
    const val DB_ONBOARD_CLOSE_LOG = "db_onboard_close_log"
}
