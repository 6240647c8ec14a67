/*
 * Runs the reload for storeData.selectedHospitalCode in order. The theme is requested first, and
 * only when it succeeds are the menu config and V2 master data requested at the same time on an IO
 * coroutine. The wrapped onLoad is told of success only from the menu config callback, so it does
 * not wait for the master data request.
 */
package com.welnozo.hosplatform.notification

import android.content.Context
import com.welnozo.hosplatform.activity.common.SelectorHospital
import com.welnozo.hosplatform.util.MasterData
import com.welnozo.hosplatform.util.StoreData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class SelectedHospitalCodeListener(
    private val context: Context,
    private val storeData: StoreData,
    private val onLoad: SelectorHospital.OnLoad?
) : SelectorHospital.OnLoad {

    override fun onLoadSuccess() {
        SelectorHospital.callTheme(context, storeData.selectedHospitalCode, object : SelectorHospital.OnLoad {
            override fun onLoadSuccess() {
                GlobalScope.launch(Dispatchers.IO) {
                    val getMenuConfig = async {
                        SelectorHospital.callMenuConfig(context, storeData.selectedHospitalCode, object : SelectorHospital.LoadMenuConfig {
                            override fun onLoadMenuConfig() {
                                // When onLoad is null, nothing is notified.
                                onLoad?.onLoadSuccess()
                            }
                        })
                    }

                    val getMasterData = async {
                        MasterData(context).getMasterData(MasterData.MasterDataVersion.V2, storeData.selectedHospitalCode)
                    }

                    // Blocks the IO worker until both async blocks have returned.
                    runBlocking {
                        getMenuConfig.await(); getMasterData.await()
                    }
                }
            }
        })
    }
}
