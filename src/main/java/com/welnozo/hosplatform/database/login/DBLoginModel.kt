/*
 * A user name and hospital code pair, together with the file, version, table and column names that
 * DBLogin builds its schema from.
 */
package com.welnozo.hosplatform.database.login

class DBLoginModel (
    var userName : String? = null,
    var hospitalCode : String? = null
    ) {
    companion object {
        const val DATABASE_NAME: String = "save_login.db"
        const val DATABASE_VERSION: Int = 1
        const val TABLE: String = "save_login"
    }
    object Column {
        const val ID: String = "_id"
        const val USER_NAME: String = "user_name"
        const val HOSPITAL_CODE: String = "hospital_code"
    }
}
