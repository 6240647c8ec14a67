package com.welnozo.hosplatform.activity.appointment

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.FileProvider
import com.welnozo.hosplatform.AppRun
import com.welnozo.hosplatform.R
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The appointment screens as a signed-in user meets them. */
internal object Appt {
    val app get() = RuntimeEnvironment.getApplication()

    /** Signed in, app data loaded, calendar access granted, the device calendar present. */
    fun signIn() {
        AppRun.signIn()
        AppRun.loadAppData()
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
        DeviceCalendar.install()
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        pass(2000)
    }

    /** Lets [ms] of device time pass (delayed posts, count-downs, tap guards). */
    fun pass(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** The detail screen opened with the extras a list row passes. */
    fun detail(id: String, title: String, notificationId: Int = 0): AppointmentDetailActivity {
        val d = AppRun.launch(AppointmentDetailActivity::class.java, Intent(app, AppointmentDetailActivity::class.java)
            .putExtra("APPOINTMENT_ID", id).putExtra("NOTIFICATION_ID", notificationId).putExtra("APPOINTMENT_TITLE", title)
            .putExtra("APPOINTMENT_TYPE_CODE", "OPD"))
        loaded(d)
        return d
    }

    fun loaded(d: Activity) {
        check(AppRun.settle { text(d, R.id.tvFullName).isNotEmpty() }) { "detail not loaded: ${AppRun.dialogTexts()}" }
        AppRun.settle(300)
    }

    fun text(a: Activity, id: Int) = a.findViewById<TextView>(id).text.toString()

    fun shown(a: Activity, id: Int) = a.findViewById<View>(id).isShown

    fun tap(a: Activity, id: Int) = tap(a.findViewById(id))

    /** Taps [v], or the nearest clickable view holding it, and lets the screen redraw. */
    fun tap(v: View) {
        var t: View? = v
        while (t != null && !t.isClickable) t = t.parent as? View
        t!!.performClick()
        AppRun.settle(500)
        pass(100)
    }

    fun type(a: Activity, id: Int, text: String) = a.findViewById<EditText>(id).setText(text)

    /** The screen the app opened last, as [type]. */
    fun <T : Activity> opened(type: Class<T>): T {
        var a: Activity? = null
        check(AppRun.settle { AppRun.next()?.also { a = it } != null }) { "nothing opened" }
        return type.cast(a)
    }

    /** [callee]'s result goes back to [caller], as the system hands it over when [callee] finishes. */
    fun backTo(caller: Activity, callee: Activity) {
        check(AppRun.settle { callee.isFinishing }) { "${callee.javaClass.simpleName} still open: ${AppRun.dialogTexts()}" }
        shadowOf(caller).receiveResult(callee.intent, shadowOf(callee).resultCode, shadowOf(callee).resultIntent)
        AppRun.settle(500)
    }

    fun dialog(type: Class<out Dialog>): Dialog = ShadowDialog.getShownDialogs().last { type.isInstance(it) && it.isShowing }

    /** All views under [root] matching [test], depth first. */
    fun views(root: View, test: (View) -> Boolean): List<View> {
        val out = mutableListOf<View>()
        fun walk(v: View) {
            if (test(v)) out += v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return out
    }
}
