/*
 * Reacts to a finished hospital load by closing the loading dialog after one second, then starting
 * the activity intent wrapped in the launching intent's ParcelableIntent extra.
 */
package com.welnozo.hosplatform.notification

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.welnozo.hosplatform.activity.common.LoadingChangHospital
import com.welnozo.hosplatform.activity.common.SelectorHospital
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class HandlerSwitchAccountListener(
    private val loadingChangHospital: LoadingChangHospital,
    private val intent: Intent,
    private val context: Context
) : SelectorHospital.OnLoad {

    override fun onLoadSuccess() {
        GlobalScope.launch(Dispatchers.IO) {
            async {
                delay(1000)
                loadingChangHospital.dismiss()
                // If the extra is missing or holds a null intent, nothing starts; otherwise
                // context must be an AppCompatActivity, or the cast throws.
                val intentSwitchAccount: ParcelableIntent? = intent.getParcelableExtra("toHomeSwitchAccount") as ParcelableIntent?
                if (intentSwitchAccount?.intent != null) {
                    (context as AppCompatActivity).startActivity(intentSwitchAccount.intent)
                }
            }
        }
    }

}
