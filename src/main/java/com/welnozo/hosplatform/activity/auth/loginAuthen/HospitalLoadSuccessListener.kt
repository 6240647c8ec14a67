/*
 * When the hospital selector reports a successful load, this fetches the menu config, master data
 * and settings at the same time on the IO dispatcher, then waits for all three and passes no
 * results back to the caller.
 */
package com.welnozo.hosplatform.activity.auth.loginAuthen

import com.welnozo.hosplatform.activity.common.SelectorHospital
import com.welnozo.hosplatform.activity.setting.SettingConfigs
import com.welnozo.hosplatform.body.MasterDataBody
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class HospitalLoadSuccessListener(
    private val activity: LoginAuthenActivity,
    private val needShowSelectHospital: Boolean,
    private val hospitalCode: String
) : SelectorHospital.OnLoad {

    @OptIn(DelicateCoroutinesApi::class)
    override fun onLoadSuccess() {
        // onLoadSuccess returns at once without waiting for any of the loads.
        GlobalScope.launch(Dispatchers.IO) {
            val menuConfig = async { activity.getMenuConfig(needShowSelectHospital) }
            val masterData = async { activity.getMasterData() }
            val settingConfigs =
                async {
                    // Settings are requested with this listener's hospital code and the username
                    // already stored on the activity.
                    SettingConfigs(activity).getSettingsConfigs(
                        MasterDataBody(
                            hospitalCode,
                            activity.storeData.username
                        )
                    )
                }

            // Block until all three loads have completed
            runBlocking {
                // Results are discarded; the awaits only keep this coroutine alive until every
                // load ends.
                masterData.await()
                menuConfig.await()
                settingConfigs.await()
            }
        }
    }
}
