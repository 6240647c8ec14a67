package com.welnozo.hosplatform

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.welnozo.hosplatform.model.HospitalListItem
import com.welnozo.hosplatform.model.MRNList
import com.welnozo.hosplatform.service.RetrofitUtils
import com.welnozo.hosplatform.util.StoreData
import com.welnozo.hosplatform.stub.BackendStub
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * Runs the app as its user would under Robolectric: the backend stand-in on 127.0.0.1, the activities the app starts
 * opened in turn, the main looper turned while the app's network calls come back.
 */
object AppRun {

    val backend: BackendStub by lazy {
        BackendStub.start().also { System.setProperty(RetrofitUtils.BASE_URL_PROPERTY, it.baseUrl()) }
    }

    /** A signed-in session of the stand-in's user "somchai" at hospital H01, stored as the login screen stores it. */
    fun signIn(): StoreData = StoreData(RuntimeEnvironment.getApplication()).apply {
        setAPIToken(backend.tokenFor("somchai"))
        setUsername("somchai")
        setUserId(1001)
        setMrnList(listOf(MRNList("H01", "10001234"), MRNList("H02", "20005678")))
        setHnNo("10001234")
        setHospitalConfig(HospitalListItem(hospitalCode = "H01"))
    }

    private val controllers = mutableListOf<ActivityController<out Activity>>()

    fun <T : Activity> launch(type: Class<T>, intent: Intent? = null): T {
        backend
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
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: return null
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

    /** The texts a user sees on [activity], top to bottom. */
    fun texts(activity: Activity): List<String> {
        val out = mutableListOf<String>()
        fun walk(v: View) {
            if (!v.isShown) return
            if (v is TextView && v.text.isNotBlank()) out += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(activity.window.decorView)
        return out
    }
}
