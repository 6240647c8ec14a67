/*
 * Saves or removes a login by user name: create inserts a row when none matches and otherwise
 * updates the hospital code, while delete removes all rows with that name.
 */
package com.welnozo.hosplatform.database.login

import android.content.Context

object LogLogin{
    @JvmStatic
    fun create(context: Context, userName :String?, hospitalCode: String?)  {
        val db = DBLogin(context)

        val loginModel = DBLoginModel(userName, hospitalCode)

        if (db.getDBLogin(userName) ==null){
            db.addDBLogin(loginModel)

        }else{
            db.updateDBLogin(userName, hospitalCode)
        }
        db.getDBLogin(userName)

    }
    @JvmStatic
    fun delete(context: Context, userName :String?) {
        val db = DBLogin(context)
        db.clearDBLogin(userName)
        db.getDBLogin(userName)
    }

}
