package com.welnozo.hosplatform.activity.payment

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.welnozo.hosplatform.AppRun
import com.welnozo.hosplatform.R
import com.welnozo.hosplatform.activity.payment.paybill.paymethod.PayMethodActivity
import com.welnozo.hosplatform.activity.payment.paybill.paymethod.payconfirm.PayConfirmActivity
import com.welnozo.hosplatform.activity.payment.paybill.paymethod.payconfirm.PayConfirmViewModel
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import java.time.Duration

/** Drives the payment screens as a user would; the app's own delays (coroutine delay, timers) run as the clock moves. */
object PayRun {
    /** A screen tall enough that every bill row is laid out. */
    const val TALL = "w411dp-h2400dp"

    val app get() = RuntimeEnvironment.getApplication()

    /** Signs in on a backend whose bills, payment logs, payer rules and cards are as seeded. */
    fun start() {
        ShadowLog.stream = System.out
        AppRun.signIn()
        AppRun.backend.resetPayments()
        AppRun.loadAppData()
    }

    /** Like AppRun.settle, with the main looper's clock moving 20 ms a turn. */
    fun wait(millis: Long = 8000, done: () -> Boolean = { false }) =
        AppRun.settle(millis) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); done() }

    /** Home's PAYMENT menu item: the bill list, loaded. */
    fun openBills(): PaymentActivity =
        AppRun.launch(PaymentActivity::class.java, Intent(app, PaymentActivity::class.java).putExtra("IS_HOME", true))
            .also { a -> wait { (a.findViewById<RecyclerView>(R.id.rvPayBill)?.adapter?.itemCount ?: 0) > 0 } }

    /** A user's tap: a second after the last one (the screens ignore taps closer than that). */
    fun tap(v: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        v.performClick()
    }

    /** The visible view showing [text] (or its clickable parent), tapped. */
    fun click(a: Activity, text: String) {
        var found: View? = null
        fun walk(v: View) {
            if (found == null && v.isShown && v is TextView && v.text.toString() == text) found = v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(a.window.decorView)
        var v = found ?: error("no \"$text\" on ${a.javaClass.simpleName}: ${AppRun.texts(a)}")
        while (!v.isClickable) v = v.parent as View
        tap(v)
    }

    /** Taps the payment method [heading] on the method list. */
    fun method(a: Activity, heading: String) = tap(row(a, heading)!!.findViewById(R.id.ll_btn_qr))

    /** The confirm screen's Confirm, once its payment config has come in (until then it offers only a retry). */
    fun confirm(c: PayConfirmActivity) {
        wait { ViewModelProvider(c)[PayConfirmViewModel::class.java].paymentConfig.value != null }
        tap(c.findViewById(R.id.btn_confirm))
    }

    fun text(a: Activity, id: Int) = a.findViewById<TextView>(id).text.toString()

    /** J5's path: the two ticked cash bills paid together, on to the method list. */
    fun payMethod(): PayMethodActivity {
        tap(openBills().findViewById(R.id.btnPayment))
        return next(PayMethodActivity::class.java) { row(it, "Banking app") != null }
    }

    fun shown(a: Activity, id: Int) = a.findViewById<View>(id)?.isShown == true

    /** The list row showing [text] ("เลขที่ " + invoice for a bill), or null. */
    fun row(a: Activity, invoice: String): View? {
        val text = if (invoice.startsWith("INV-")) "เลขที่ $invoice" else invoice
        var found: View? = null
        fun walk(v: View) {
            if (found != null) return
            if (v is TextView && v.isShown && v.text.toString() == text) {
                var r: View = v
                while ((r.parent as? View) !is RecyclerView) r = r.parent as View
                found = r
            }
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(a.window.decorView)
        return found
    }

    fun box(a: Activity, invoice: String): CheckBox = row(a, invoice)!!.findViewById(R.id.cbPayment)

    /** The invoice's checkbox is there to tick (not the greyed stand-in). */
    fun tickable(a: Activity, invoice: String) = box(a, invoice).let { it.isShown && it.isEnabled }

    fun ticked(a: Activity, invoice: String) = tickable(a, invoice) && box(a, invoice).isChecked

    val dialog: Dialog? get() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    fun dialogText(): String = dialog?.window?.decorView?.let { d ->
        val out = mutableListOf<String>()
        fun walk(v: View) { if (v is TextView && v.isShown) out += v.text.toString(); if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i)) }
        walk(d)
        out.joinToString(" | ")
    } ?: ""

    private fun okButton(): View? = dialog?.run { findViewById<View?>(R.id.btnOk) ?: findViewById<View?>(R.id.btnCloseDialog) ?: findViewById<View?>(R.id.btnOK) }

    /** Presses the OK (or single close) button of the dialog on screen (not the loading spinner's). */
    fun dialogOk() {
        check(wait { okButton() != null }) { "no dialog to answer" }
        tap(okButton()!!)
    }

    /** Opens the screen the app started last and waits until [done] holds on it. */
    fun <T : Activity> next(type: Class<T>, done: (T) -> Boolean = { true }): T {
        var a: Activity? = null
        check(wait { (a ?: AppRun.next().also { a = it })?.let { type.isInstance(it) } == true }) { "no ${type.simpleName} opened; last: ${a?.javaClass?.simpleName}; dialog: ${dialogText()}" }
        @Suppress("UNCHECKED_CAST") val t = a as T
        check(wait { done(t) }) { "${type.simpleName}: ${AppRun.texts(t)}; dialog: ${dialogText()}" }
        return t
    }
}
