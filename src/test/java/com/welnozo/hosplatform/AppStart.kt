package com.welnozo.hosplatform

import android.app.Activity
import android.content.Intent
import org.robolectric.RuntimeEnvironment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The app's start (README): the backend stand-in, then the manifest's launcher activity, the splash steps, and the
 * screen the user lands on printed with its texts. Run with `mvn -B test -Dtest=AppStart`.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {
    @Test
    fun start() {
        val context = RuntimeEnvironment.getApplication()
        val launcher = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val first = AppRun.launch(Class.forName(launcher.component!!.className) as Class<Activity>, launcher.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        val screen = AppRun.follow(first)
        println("== The app started on ${screen.javaClass.simpleName}")
        AppRun.texts(screen).forEach { println("   $it") }
    }
}
