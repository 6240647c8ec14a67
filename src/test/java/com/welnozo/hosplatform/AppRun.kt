package com.welnozo.hosplatform

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.FileProvider
import com.google.firebase.FirebaseApp
import com.welnozo.hosplatform.activity.common.SelectorHospital
import com.welnozo.hosplatform.body.MasterDataBody
import com.welnozo.hosplatform.model.HospitalListItem
import com.welnozo.hosplatform.model.MRNList
import com.welnozo.hosplatform.security.RemoteConfigManager
import com.welnozo.hosplatform.security.SecurityManager
import com.welnozo.hosplatform.service.RetrofitUtils
import com.welnozo.hosplatform.util.MasterData
import com.welnozo.hosplatform.util.MessageUiManager
import com.welnozo.hosplatform.util.SecureStorage
import com.welnozo.hosplatform.util.StoreData
import com.welnozo.hosplatform.stub.BackendStub
import com.welnozo.hosplatform.stub.Tls
import org.robolectric.Robolectric
import retrofit2.Retrofit
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * Runs the app as its user would under Robolectric: the backend stand-in on 127.0.0.1, the activities the app starts
 * opened in turn, the main looper turned while the app's network calls come back.
 */
object AppRun {

    init {
        // RootBeer would take the host's own su binaries (/bin/su) for the device's.
        SecurityManager.detector = { false }
        TestKeyStore.install()
        // What the manifest's FirebaseInitProvider does at process start; Robolectric runs no providers.
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication())
        // The stand-in's https links (receipts) carry its own certificate, which this device trusts as it does the hospital's.
        javax.net.ssl.HttpsURLConnection.setDefaultSSLSocketFactory(Tls.context().socketFactory)
        // Retrofit answers on the main thread on a device, which it tells by java.vm.name.
        val vm = System.getProperty("java.vm.name")
        System.setProperty("java.vm.name", "Dalvik")
        Class.forName("retrofit2.Platform", true, Retrofit::class.java.classLoader)
        System.setProperty("java.vm.name", vm)
    }

    private var stub: BackendStub? = null

    /** The backend stand-in of this test: each test starts with its own, fresh state, on the same port. */
    val backend: BackendStub
        get() {
            freshProcess()
            return stub!!
        }

    /** A signed-in session of the stand-in's user "somchai" at hospital H01, stored as the login screen stores it. */
    fun signIn(): StoreData = StoreData(RuntimeEnvironment.getApplication().also { freshProcess() }).apply {
        setAPIToken(backend.tokenFor("somchai"))
        setUsername("somchai")
        setUserId(1001)
        setMrnList(listOf(MRNList("H01", "10001234"), MRNList("H02", "20005678")))
        setHnNo("10001234")
        setHospitalConfig(HospitalListItem(hospitalCode = "H01"))
    }

    /** What the app holds before its menus open: master data (splash) and the selected hospital's profile (home). */
    fun loadAppData() {
        backend
        val app = RuntimeEnvironment.getApplication()
        val store = StoreData(app)
        var master = false
        var profile = false
        MasterData(app, object : MasterData.MasterDataListener { override fun onMasterDataFinished() { master = true } })
            .getMasterData(MasterData.MasterDataVersion.V2, store.getSelectedHospitalCode())
        SelectorHospital.callProfile(app, MasterDataBody(store.getSelectedHospitalCode(), store.getUsername()),
            object : SelectorHospital.OnLoad { override fun onLoadSuccess() { profile = true } })
        check(settle { master && profile }) { "master data or profile not loaded" }
    }

    private var process: Application? = null

    /** RemoteConfigManager's flag of a fetch in flight (a static of the app's object). */
    val remoteConfigFetching: java.lang.reflect.Field = RemoteConfigManager::class.java.getDeclaredField("isFetching").apply { isAccessible = true }

    /** Each test is a new app (new files): the caches the app keeps per process start empty, as in a new process. */
    private fun freshProcess() {
        if (process === RuntimeEnvironment.getApplication()) return
        process = RuntimeEnvironment.getApplication()
        val port = stub?.let { java.net.URI(it.host()).port } ?: 0
        stub?.stop()
        stub = BackendStub.start(port).also { System.setProperty(RetrofitUtils.BASE_URL_PROPERTY, it.baseUrl()) }
        for ((type, field) in listOf(MessageUiManager::class.java to "instance", SecureStorage::class.java to "cached"))
            type.getDeclaredField(field).apply { isAccessible = true }.set(null, null)
        // A Remote Config fetch of the last test whose answer never ran would hold every later fetch.
        remoteConfigFetching.setBoolean(null, false)
        // A camera shot goes through FileProvider too, so the last test's roots must not reach it.
        clearFileProviderRoots()
        (RemoteConfigManager::class.java.getDeclaredField("pendingCallbacks").apply { isAccessible = true }.get(null) as MutableList<*>).clear()
    }

    private val controllers = mutableListOf<ActivityController<out Activity>>()

    fun <T : Activity> launch(type: Class<T>, intent: Intent? = null): T {
        backend
        freshProcess()
        val controller = Robolectric.buildActivity(type, intent ?: Intent(RuntimeEnvironment.getApplication(), type))
        controllers += controller
        return controller.setup().get()
    }

    /** Turns the main looper until [done] holds or [millis] pass; true when [done] held. */
    fun settle(millis: Long = 8000, done: () -> Boolean = { false }): Boolean {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            Thread.sleep(20)
        }
        return false
    }

    /** Opens the activity the app started last (from any screen), or null when it started none. */
    fun next(): Activity? {
        var intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: return null
        // System screens (the permission prompt, a browser, the store) are not the app's.
        while (intent.component == null) intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: return null
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return launch(type, intent)
    }

    /** Follows the app's starts until it settles on a screen that starts nothing more. */
    fun follow(from: Activity, millis: Long = 8000): Activity {
        var top = from
        while (true) {
            var opened: Activity? = null
            settle(millis) { next()?.also { opened = it } != null }
            top = opened ?: return top
        }
    }

    /** Starts the app from the manifest's launcher; returns the first screen it opens after the splash steps. */
    fun startApp(): Activity {
        val app = RuntimeEnvironment.getApplication()
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        launch(Class.forName(launcher.component!!.className) as Class<Activity>, launcher)
        return awaitNext() ?: error("the app stayed on its launcher screen")
    }

    /** Turns the looper until the app starts an activity, then opens it; null when it starts none within [millis]. */
    fun awaitNext(millis: Long = 8000): Activity? {
        var opened: Activity? = null
        settle(millis) { next()?.also { opened = it } != null }
        return opened
    }

    /** Taps what shows [text] on [activity] (the text itself or its nearest clickable parent). */
    fun tap(activity: Activity, text: String) {
        fun find(v: View): View? = if (v is TextView && v.text.toString() == text && v.isShown) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        var v: View? = find(activity.window.decorView) ?: error("no \"$text\" in ${texts(activity)}")
        while (v != null && !v.isClickable) v = v.parent as? View
        v!!.performClick()
    }

    /** The texts a user sees on [activity], top to bottom. */
    fun texts(activity: Activity): List<String> = texts(activity.window.decorView)

    fun texts(root: View): List<String> {
        val out = mutableListOf<String>()
        fun walk(v: View) {
            if (!v.isShown) return
            if (v is TextView && v.text.isNotBlank()) out += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return out
    }

    private fun dialogRoots() = ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView }

    /** The texts of the dialogs, sheets and alerts showing now. */
    fun dialogTexts(): List<String> = dialogRoots().flatMap { texts(it) }

    /** Taps what shows [text] in a showing dialog or sheet (the text itself or its nearest clickable parent). */
    fun tapInDialog(text: String) {
        fun find(v: View): View? = if (v is TextView && v.text.toString() == text && v.isShown) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        var v: View? = dialogRoots().firstNotNullOfOrNull { find(it) } ?: error("no \"$text\" in ${dialogTexts()}")
        while (v != null && !v.isClickable) v = v.parent as? View
        v!!.performClick()
        settle(500)
    }

    /** Taps the view [id] in the newest showing dialog or sheet that has one. */
    fun tapInDialog(id: Int) {
        dialogRoots().reversed().firstNotNullOf { it.findViewById<View>(id) }.performClick()
        settle(500)
    }

    /** FileProvider keeps the roots of the first test's data directory; each test has its own. */
    private fun clearFileProviderRoots() =
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()

    /** The system picker's part: [name] with [bytes], offered as a content Uri as a picker hands it back. */
    fun pickedFile(name: String, bytes: ByteArray): Uri {
        val app = RuntimeEnvironment.getApplication()
        val file = File(app.cacheDir, "picked").apply { mkdirs() }.resolve(name).apply { writeBytes(bytes) }
        clearFileProviderRoots()
        return FileProvider.getUriForFile(app, "${app.packageName}.provider", file).also { uri ->
            // The provider's descriptor streams cannot be closed under this JDK (java.io is not opened to Robolectric).
            shadowOf(app.contentResolver).registerInputStreamSupplier(uri) { file.inputStream() }
        }
    }

    /** Answers the picker, camera or screen [from] started last, with [data], as the system would. */
    fun answer(from: Activity, data: Intent?, resultCode: Int = Activity.RESULT_OK) {
        shadowOf(from).receiveResult(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity, resultCode, data)
        settle(500)
    }
}
