package com.welnozo.hosplatform.activity.drug_refill

import com.welnozo.hosplatform.AppRun
import com.welnozo.hosplatform.activity.drug_refill.response.DrugRefillBody
import com.welnozo.hosplatform.listener.OnCallbackListener
import com.welnozo.hosplatform.service.AppointmentConnectionManager
import okhttp3.ResponseBody
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import retrofit2.Call

@RunWith(RobolectricTestRunner::class)
class H26ProbeTest {
    @Test
    fun probe() {
        ShadowLog.stream = System.out
        AppRun.signIn()
        val a = AppRun.launch(DrugRefillActivity::class.java)
        var done = false
        AppointmentConnectionManager(a, true).callDrugRefill(DrugRefillBody("10001234", "somchai", "H01"), object : OnCallbackListener<Any, Any> {
            override fun onResponse(call: Call<Any>?, response: Any?) { println("H26P onResponse $response"); done = true }
            override fun onBodyError(responseBodyError: ResponseBody) { println("H26P bodyError"); done = true }
            override fun onBodyErrorIsNull() { println("H26P bodyNull"); done = true }
            override fun onFailure(t: Throwable) { println("H26P fail $t"); t.printStackTrace(); done = true }
            override fun onTokenExpire(msg: String) { println("H26P expire $msg"); done = true }
            override fun onRequestError(msgError: String) { println("H26P reqErr $msgError"); done = true }
        })
        println("H26P settled=" + AppRun.settle { done })
        AppRun.settle(3000)
        println("H26P texts=" + AppRun.texts(a) + " dialogs=" + AppRun.dialogTexts())
    }
}
