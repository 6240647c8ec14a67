/*
 * Robolectric tests run the app's API layer against AppRun.backend and check where each call ends.
 * Outcome keeps either the response itself or a string naming the error callback, and
 * AppRun.settle is given a predicate on that record or on the sent broadcasts. Terms come through
 * SystemConnectionManager's callback and server state through the first value of
 * MasterRepository's flow. The last test expires the tokens and then makes the server unavailable.
 */
package com.welnozo.hosplatform.service

import com.application.service.NetworkResult
import com.welnozo.hosplatform.AppRun
import com.welnozo.hosplatform.BroadcastConstant
import com.welnozo.hosplatform.body.MasterDataBody
import com.welnozo.hosplatform.listener.OnCallbackListener
import com.welnozo.hosplatform.model.TermsModel
import com.welnozo.hosplatform.repository.MasterRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Call

/** The API layer against the backend stand-in: a Java manager's call, a repository's call, and the error routing. */
@RunWith(RobolectricTestRunner::class)
class ApiLayerTest {

    private val app = RuntimeEnvironment.getApplication()

    /** Records which callback a call ends in. */
    private class Outcome<T, R> : OnCallbackListener<T, R> {
        // Null until a callback fires. The settle predicates wait for it to be set, and the last
        // test asserts that it stays null.
        var result: Any? = null
        override fun onResponse(call: Call<T>?, response: R) { result = response }
        override fun onBodyError(responseBodyError: ResponseBody?) { result = "bodyError" }
        override fun onBodyErrorIsNull() { result = "bodyErrorIsNull" }
        override fun onRequestError(msgError: String?) { result = "requestError" }
        override fun onFailure(t: Throwable?) { result = "failure" }
        override fun onTokenExpire(msg: String?) { result = "tokenExpire" }
    }

    @Test
    fun loadsTheTermsThroughSystemConnectionManager() {
        // The value is discarded, so this line matters only for what reading backend does.
        AppRun.backend
        val outcome = Outcome<TermsModel, TermsModel>()
        SystemConnectionManager(app, false).callTermsCondition(outcome)
        AppRun.settle { outcome.result != null }
        // If the call ended in an error callback, result holds a string such as "failure", and
        // this cast throws and fails the test.
        val terms = outcome.result as TermsModel
        assertTrue(terms.termCondition!!.isNotEmpty())
    }

    @Test
    fun loadsTheServerStateThroughMasterRepository() {
        AppRun.backend
        // runBlocking waits for the suspending first(), which takes the flow's first value and
        // then stops collecting.
        val result = runBlocking { MasterRepository(app).getServerAvailable().first() }
        assertTrue(result is NetworkResult.Success && result.body!!.isStatus)
        AppRun.backend.setServerAvailable(false)
        val down = runBlocking { MasterRepository(app).getServerAvailable().first() }
        assertEquals(503, down.statusCode)
    }

    @Test
    fun anExpiredSessionEndsInOnTokenExpireAndAnUnavailableServerInItsBroadcast() {
        val store = AppRun.signIn()
        AppRun.backend.expireTokens()
        val expired = Outcome<Any, Any>()
        SystemConnectionManager(app, false).callGetPatientProfile(MasterDataBody("H01", "somchai"), expired)
        AppRun.settle { expired.result != null }
        assertEquals("tokenExpire", expired.result)
        assertTrue(store.getAPIToken().isNullOrEmpty())

        AppRun.backend.setServerAvailable(false)
        val down = Outcome<TermsModel, TermsModel>()
        SystemConnectionManager(app, false).callTermsCondition(down)
        // This is a lambda, so each settle poll reads the sent broadcasts again instead of one
        // early snapshot.
        val sent = { shadowOf(app).broadcastIntents.firstOrNull { it.action == BroadcastConstant.BROADCAST_TO_SERVER_AVAILABLE } }
        AppRun.settle { sent() != null }
        assertTrue(sent()!!.getStringExtra(BroadcastConstant.MSG_SERVER_AVAILABLE)!!.isNotEmpty())
        // For the unavailable server, none of Outcome's six callbacks fired; only the broadcast
        // was sent.
        assertEquals(null, down.result)
    }
}
