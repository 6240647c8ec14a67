package com.welnozo.hosplatform.activity.setting

import android.app.Activity
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welnozo.hosplatform.AppRun
import com.welnozo.hosplatform.R
import com.welnozo.hosplatform.TestKeyStore
import com.welnozo.hosplatform.activity.HomeActivity
import com.welnozo.hosplatform.activity.common.SelectorHospital
import com.welnozo.hosplatform.body.MasterDataBody
import com.welnozo.hosplatform.model.MRNList
import com.welnozo.hosplatform.util.MasterData
import com.welnozo.hosplatform.util.StoreData
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.time.Duration

/** The session the login screen leaves for [user]: signed in, then master data, profile, menu config and settings menu loaded by the app's loaders. */
internal fun signedIn(user: String = "somchai", hn: String = "10001234", userId: Int = 1001): StoreData {
    val app = RuntimeEnvironment.getApplication()
    val store = AppRun.signIn()
    if (user != "somchai") store.apply {
        setAPIToken(AppRun.backend.tokenFor(user)); setUsername(user); setUserId(userId); setMrnList(listOf(MRNList("H01", hn))); setHnNo(hn)
    }
    AppRun.loadAppData()
    var menu = false
    SelectorHospital.callMenuConfig(app, "H01", object : SelectorHospital.LoadMenuConfig { override fun onLoadMenuConfig() { menu = true } })
    SettingConfigs(app).getSettingsConfigs(MasterDataBody("H01", user))
    check(AppRun.settle { menu && store.getSettingConfigsModel() != null }) { "menu config or settings menu not loaded" }
    return store
}

/** Before anyone signs in: the master data the splash loads. */
internal fun masterData() {
    TestKeyStore.install()
    var done = false
    MasterData(RuntimeEnvironment.getApplication(), object : MasterData.MasterDataListener { override fun onMasterDataFinished() { done = true } })
        .getMasterData(MasterData.MasterDataVersion.V2, "H01")
    check(AppRun.settle { done }) { "master data not loaded" }
}

/** The screen the app opens next, once it does. */
internal fun awaitNext(): Activity {
    var next: Activity? = null
    check(AppRun.settle { AppRun.next()?.also { next = it } != null }) { "no screen opened" }
    return next!!
}

/** The user's time passing (Home ignores taps within 1 s of the last). */
internal fun later() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

/** Home, then its avatar: the patient profile. */
internal fun openProfile(): Activity {
    val home = AppRun.launch(HomeActivity::class.java)
    AppRun.settle(500)
    later()
    home.findViewById<View>(R.id.imgAvatar).performClick()
    return AppRun.next()!!
}

/** Home, the profile, then its settings icon: the settings menu. */
internal fun openSettings(): SettingActivity {
    openProfile().findViewById<View>(R.id.imgSetting).performClick()
    return AppRun.next() as SettingActivity
}

/** The settings rows laid out, by the title each shows. */
internal fun rows(setting: Activity): Map<String, View> {
    val rv = setting.findViewById<RecyclerView>(R.id.recyclerView)
    rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST))
    rv.layout(0, 0, 1080, rv.measuredHeight)
    return (0 until rv.childCount).map { rv.getChildAt(it) }.associateBy { row ->
        listOf(R.id.titleTextView, R.id.lblNotification).map { row.findViewById<TextView>(it) }.first { it.isShown }.text.toString()
    }
}

/** Taps settings row [title]; the screen it opens, if any. */
internal fun tapRow(setting: Activity, title: String): Activity? {
    rows(setting).getValue(title).findViewById<View>(R.id.cardView).performClick()
    AppRun.settle(300)
    return AppRun.next()
}

/** The page [web] shows once the app has loaded it (the WebView's URL). */
internal fun pageOf(web: WebView): String {
    check(AppRun.settle { shadowOf(web).lastLoadedUrl != null }) { "no page loaded" }
    return shadowOf(web).lastLoadedUrl
}

/** The browser's part: [fields] typed into the form of the page at [pageUrl] and sent; the URL the page then redirects to (null: it stays). */
internal fun submitForm(pageUrl: String, fields: Map<String, String>): String? {
    val served = URL(pageUrl.replaceFirst("https://", "http://"))
    val hidden = Regex("<input type=\"hidden\" name=\"([^\"]+)\" value=\"([^\"]*)\">").findAll(served.readText())
        .associate { it.groupValues[1] to it.groupValues[2] }
    val c = served.openConnection() as HttpURLConnection
    c.instanceFollowRedirects = false
    c.requestMethod = "POST"
    c.doOutput = true
    c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
    c.outputStream.use { out ->
        out.write((hidden + fields).entries.joinToString("&") { URLEncoder.encode(it.key, "UTF-8") + "=" + URLEncoder.encode(it.value, "UTF-8") }.toByteArray())
    }
    return c.getHeaderField("Location")?.let { URL(URL(pageUrl), it).toString() }
}

/** Whether the backend still accepts session [token]. */
internal fun sessionLive(token: String?): Boolean {
    val c = URL(AppRun.backend.baseUrl() + "v.2/user/me").openConnection() as HttpURLConnection
    c.requestMethod = "POST"
    c.doOutput = true
    c.setRequestProperty("Authorization", "Bearer $token")
    c.setRequestProperty("Content-Type", "application/json")
    c.outputStream.use { it.write("{}".toByteArray()) }
    return c.responseCode == 200
}
