/*
 * Tests the server-page login flow. The activity's WebView must load the backend's web/login page;
 * the test then posts that form itself with OkHttp in place of the browser and hands the redirect
 * URL to the WebView's client. A good password leads to HomeActivity flagged to ask for a
 * hospital, with the username and an API token stored. A wrong password yields no redirect, and a
 * code already exchanged at the token endpoint is refused with a dialog, leaving no token stored.
 */
package com.welnozo.hosplatform.activity.auth.loginAuthen

import android.webkit.WebView
import com.welnozo.hosplatform.AppRun
import com.welnozo.hosplatform.R
import com.welnozo.hosplatform.activity.HomeActivity
import com.welnozo.hosplatform.util.StoreData
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LoginAuthenActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    /** The browser's part: the login page's form posted as typed; the redirect it answers with, or the page. */
    private fun signInOnThePage(user: String, password: String): Pair<String?, String> {
        val form = FormBody.Builder().add("username", user).add("password", password).build()
        // Redirects are not followed, so the Location header carrying the code can be read. The
        // header is null when the server answers with a page instead.
        val client = OkHttpClient.Builder().followRedirects(false).build()
        client.newCall(Request.Builder().url(AppRun.backend.host() + "web/login").post(form).build()).execute().use {
            return it.header("Location") to it.body!!.string()
        }
    }

    private fun openLoginPage(): Pair<LoginAuthenActivity, WebView> {
        AppRun.startApp()
        val login = AppRun.launch(LoginAuthenActivity::class.java)
        val web = login.findViewById<WebView>(R.id.webView)
        assertTrue(AppRun.settle { shadowOf(web).lastLoadedUrl?.endsWith("/web/login") == true })
        return login to web
    }

    @Test
    fun signingInOnTheServersPageOpensHomeAndAsksForTheHospital() {
        val (_, web) = openLoginPage()
        val (location, _) = signInOnThePage("somchai", "Passw0rd!")
        // Calling shouldOverrideUrlLoading directly stands in for the WebView following the
        // redirect. True means the client took the URL over instead of loading it.
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, location!!))
        val home = AppRun.awaitNext()!!
        assertEquals(HomeActivity::class.java, home.javaClass)
        assertTrue(home.intent.getBooleanExtra(HomeActivity.EXTRA_NEED_SELECT_HOSPITAL, false))
        val store = StoreData(app)
        assertEquals("somchai", store.getUsername())
        assertFalse(store.getAPIToken().isNullOrEmpty())
        assertTrue(AppRun.settle { AppRun.dialogTexts().contains("Riverside Clinic Example") })
    }

    @Test
    fun aWrongPasswordStaysOnThePageAndAReusedCodeIsRefused() {
        val (login, web) = openLoginPage()
        val (none, page) = signInOnThePage("somchai", "wrong")
        assertNull(none)
        assertTrue(page.contains("Wrong username or password"))

        val (location, _) = signInOnThePage("somchai", "Passw0rd!")
        // Spends the code at the token endpoint first, so the app's own exchange in the next step
        // uses a code that was already used.
        OkHttpClient().newCall(Request.Builder().url(AppRun.backend.baseUrl() + "v.2/oauth/token")
            .post(FormBody.Builder().add("code", location!!.substringAfter("code=")).build()).build()).execute().close()
        web.webViewClient.shouldOverrideUrlLoading(web, location)
        assertTrue(AppRun.settle { AppRun.dialogTexts().any { it.contains("หมดอายุ") } })
        assertTrue(StoreData(app).getAPIToken().isNullOrEmpty())
        assertFalse(login.isFinishing)
    }
}
