/*
 * Shows the terms and conditions, lets the user tick agreement and sends the acceptance, in one of
 * two flows picked by the TYPE extra. With TYPE "VSTEL" the terms come from the telemed manager,
 * the acceptance carries the appointment id parsed from the OBJ extra, and the activity finishes
 * with RESULT_OK. Otherwise the system manager is used, acceptance is recorded in StoreData and
 * the tutorial opens. The term version returned with the text is kept in termVersion and sent back
 * on acceptance. The terms are HTML whose images are fetched in the background by LoadImage and
 * swapped into placeholder drawables.
 */
package com.welnozo.hosplatform.activity.auth

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LevelListDrawable
import android.os.AsyncTask
import android.os.Bundle
import android.os.SystemClock
import android.text.Html
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.google.gson.Gson
import com.welnozo.hosplatform.BaseActivity
import com.welnozo.hosplatform.R
import com.welnozo.hosplatform.activity.tutorial.TutorialActivity
import com.welnozo.hosplatform.analytics.GAnalytic
import com.welnozo.hosplatform.body.AcceptTerm
import com.welnozo.hosplatform.body.AcceptTermTelemed
import com.welnozo.hosplatform.body.CheckInVerifyRequest
import com.welnozo.hosplatform.databinding.ActivityTermsBinding
import com.welnozo.hosplatform.listener.OnCallbackListener
import com.welnozo.hosplatform.model.TermsModel
import com.welnozo.hosplatform.service.SystemConnectionManager
import com.welnozo.hosplatform.service.TelemedConnectionManager
import com.welnozo.hosplatform.util.ScbAlert
import com.welnozo.hosplatform.util.StoreData
import com.welnozo.hosplatform.util.Utility
import com.welnozo.hosplatform.util.ViewUtils
import okhttp3.ResponseBody
import retrofit2.Call
import java.io.FileNotFoundException
import java.io.IOException
import java.net.MalformedURLException
import java.net.URL

/**
 * Acts as its own Html.ImageGetter, so inline images in the terms HTML are resolved by getDrawable
 * below.
 */
class TermsActivity : BaseActivity(), Html.ImageGetter {
    private val binding: ActivityTermsBinding by lazy { ActivityTermsBinding.inflate(layoutInflater) }
    /**
     * True only while the tick image is shown; the accept handler sends nothing while it is false.
     */
    private var isCheckTerm = false
    lateinit var storeData: StoreData
    /**
     * Filled from the loaded terms and sent with the acceptance; it stays empty if the response
     * had no version or was not a TermsModel.
     */
    private var termVersion = ""
    /**
     * Uptime in milliseconds of the last handled accept tap, compared with
     * SystemClock.elapsedRealtime() for the one-second guard.
     */
    private var lastClickTime: Long = 0
    /**
     * Appointment id from the OBJ extra in the VSTEL flow; it stays empty in the other flow or
     * when the parsed request has none.
     */
    private var globalAppointmentId = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        ViewUtils.applyScreen(binding.main,this)
        storeData = StoreData(this)
        initialEvent()
        // The same TYPE check is repeated in the accept handler, so both the source of the terms
        // and the acceptance call follow this one extra.
        if (intent.getStringExtra("TYPE") == "VSTEL") {
            val json = intent.getStringExtra("OBJ")
            val obj: CheckInVerifyRequest = Gson().fromJson(json, CheckInVerifyRequest::class.java)
            globalAppointmentId = obj.appointmentId ?: ""
            // Only the VSTEL flow can be left through the back image; the other flow hides it.
            binding.imgBack.visibility = View.VISIBLE

            binding.imgBack.setOnClickListener {
                finish()
            }
            loadTermsTelemed()
        } else {
            binding.imgBack.visibility = View.GONE
            loadTerms()
        }
    }

    private fun initialEvent() {
        // The two images act as one checkbox: tapping the visible tick shows the empty box and the
        // reverse, and each state function also turns the accept button on or off.
        binding.imgCheck.setOnClickListener { unCheckTermState() }
        binding.imgUnCheck.setOnClickListener { checkTermState() }
        binding.btnAccept.setOnClickListener {
            // Ignore taps within a second of the previous one
            if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                return@setOnClickListener
            }
            if (intent.getStringExtra("TYPE") == "VSTEL") {
                // With the box unticked the tap sends nothing, but lastClickTime below is still
                // updated.
                if (isCheckTerm) {
                    val userID = if (storeData.userId != 0) storeData.userId.toString() else "0"
                    val acceptTermTelemed = AcceptTermTelemed( Utility.getDeviceId(this), userID, termVersion,globalAppointmentId)
                    val tellemed = TelemedConnectionManager(this, true)
                    tellemed.callAcceptTermTelemed(acceptTermTelemed, object : OnCallbackListener<Any, Any> {
                        override fun onResponse(call: Call<Any?>?, response: Any?) {
                            // Read before the local val named intent is declared, so this still
                            // refers to the activity's intent and hands the original OBJ JSON back
                            // unchanged as the result extra.
                            val json = intent.getStringExtra("OBJ")
                            val intent = Intent()
                            intent.putExtra("result", json)
                            setResult(RESULT_OK, intent)
                            finish()
                        }

                        override fun onBodyErrorIsNull() {
                            showLossConnectionDialog()
                        }

                        override fun onFailure(t: Throwable) {
                            showLossConnectionDialog()
                        }

                        override fun onBodyError(responseBodyError: ResponseBody) {
                            showLossConnectionDialog()

                        }

                        override fun onRequestError(msgError: String) {
                            showAlertMessage(msgError)
                        }

                        override fun onTokenExpire(msg: String) {
                            ViewUtils.showLoading(this@TermsActivity, false)
                            Utility(this@TermsActivity).showDuplicateLoginDialog(msg)
                        }
                    })
                }
            } else {
                if (isCheckTerm) {
                    GAnalytic(this).sendAnalyticNonUserId("TermsCondition", "001", "");
                    val userID = if (storeData.userId !=0) storeData.userId.toString() else "0"
                    val acceptTerm = AcceptTerm(Utility.getDeviceId(this), userID, termVersion)
                    val config = SystemConnectionManager(this, true)
                    config.callAcceptTerm(acceptTerm, object : OnCallbackListener<Any, Any> {
                        override fun onResponse(call: Call<Any?>?, response: Any?) {
                            // Records acceptance in StoreData, then opens the tutorial and
                            // finishes so Back does not return to this screen.
                            storeData.setCheckTerms(true)
                            val intent = Intent(this@TermsActivity, TutorialActivity::class.java)
                            startActivity(intent)
                            finish()
                        }

                        override fun onBodyErrorIsNull() {
                            showLossConnectionDialog()
                        }

                        override fun onFailure(t: Throwable) {
                            showLossConnectionDialog()
                        }

                        override fun onBodyError(responseBodyError: ResponseBody) {
                            showLossConnectionDialog()

                        }

                        override fun onRequestError(msgError: String) {
                            showAlertMessage(msgError)
                        }

                        override fun onTokenExpire(msg: String) {
                            ViewUtils.showLoading(this@TermsActivity, false)
                            Utility(this@TermsActivity).showDuplicateLoginDialog(msg)
                        }
                    })
                }
            }
            // Set after either branch, so a second tap within 1000 ms is dropped even if the first
            // sent nothing; for example, a tap at 1500 ms after one at 1000 ms gives 500, which is
            // under 1000.
            lastClickTime = SystemClock.elapsedRealtime()

        }
    }

    private fun unCheckTermState() {
        isCheckTerm = false
        binding.imgCheck.visibility = View.GONE
        binding.imgUnCheck.visibility = View.VISIBLE
        // Disabling the button here keeps it in step with isCheckTerm, so a request can only go
        // out after checkTermState.
        binding.btnAccept.setBackgroundColor(resources.getColor(R.color.bg_accept_off))
        binding.btnAccept.isEnabled = false
    }

    private fun checkTermState() {
        isCheckTerm = true
        binding.imgCheck.visibility = View.VISIBLE
        binding.imgUnCheck.visibility = View.GONE
        binding.btnAccept.setBackgroundColor(
            ContextCompat.getColor(
                this,
                R.color.bg_accept_on
            )
        )
        binding.btnAccept.isEnabled = true
    }

    private fun loadTerms() {
        // Every callback path below hides this loader again, either directly or through the two
        // dialog helpers.
        ViewUtils.showLoading(this, true)
        val manager = SystemConnectionManager(this, false)
        manager.callTermsCondition(object : OnCallbackListener<Any, Any> {
            override fun onResponse(call: Call<Any?>?, response: Any?) {
                if (response != null) {
                    // A response that is not a TermsModel becomes null here, which leaves
                    // termVersion empty and the text unchanged.
                    val data = response as? TermsModel
                    termVersion = if (data?.termVersion != null) data.termVersion!! else ""
                    ViewUtils.showLoading(this@TermsActivity, false)
                    // A null termCondition leaves the earlier text in place.
                    data?.termCondition?.let { setTermContent(it) }
                } else {
                    showLossConnectionDialog()
                }
            }

            override fun onBodyErrorIsNull() {
                showLossConnectionDialog()
            }

            override fun onFailure(t: Throwable) {
                showLossConnectionDialog()
            }

            override fun onBodyError(responseBodyError: ResponseBody) {
                showLossConnectionDialog()
            }

            override fun onRequestError(msgError: String) {
                showAlertMessage(msgError)
            }

            override fun onTokenExpire(msg: String) {
                ViewUtils.showLoading(this@TermsActivity, false)
                Utility(this@TermsActivity).showDuplicateLoginDialog(msg)
            }
        })
    }

    /**
     * Same steps as loadTerms but fetches the telemed terms; the result fills the same termVersion
     * that the VSTEL accept call sends.
     */
    private fun loadTermsTelemed() {
        ViewUtils.showLoading(this, true)
        val manager = TelemedConnectionManager(this, false)
        manager.callTermsConditionForTelemed(object : OnCallbackListener<Any, Any> {
            override fun onResponse(call: Call<Any?>?, response: Any?) {
                if (response != null) {
                    val data = response as? TermsModel
                    termVersion = if (data?.termVersion != null) data.termVersion!! else ""
                    ViewUtils.showLoading(this@TermsActivity, false)
                    data?.termCondition?.let { setTermContent(it) }
                } else {
                    showLossConnectionDialog()

                }

            }

            override fun onBodyErrorIsNull() {
                showLossConnectionDialog()
            }

            override fun onFailure(t: Throwable) {
                showLossConnectionDialog()
            }

            override fun onBodyError(responseBodyError: ResponseBody) {
                showLossConnectionDialog()
            }

            override fun onRequestError(msgError: String) {
                showAlertMessage(msgError)
            }

            override fun onTokenExpire(msg: String) {
                ViewUtils.showLoading(this@TermsActivity, false)
                Utility(this@TermsActivity).showDuplicateLoginDialog(msg)
            }
        })
    }

    private fun setTermContent(source: String) {
        val typeface: Typeface? =  ResourcesCompat.getFont(this, R.font.db_helvethaica_xv)
        // Passing this activity as the image getter makes Html.fromHtml call getDrawable for each
        // img tag while it builds the styled text.
        val htmlText = Html.fromHtml(source, this, null)
        binding.tvTerm.text = htmlText
        binding.tvTerm.typeface = typeface
    }

    /**
     * Both helpers hide the loader before showing the ScbAlert dialog, so no failure path leaves
     * the loader visible.
     */
    fun showAlertMessage(msg: String) {
        ViewUtils.showLoading(this, false)
        ScbAlert(this).alertWithMessageDialog(msg)
    }

    fun showLossConnectionDialog() {
        ViewUtils.showLoading(this, false)
        ScbAlert(this).networkErrorDialog()
    }



    /**
     * Returns at once with a level list whose level 0 is the placeholder, sized to the
     * placeholder's intrinsic size; LoadImage later adds the downloaded bitmap as level 1 and
     * switches to it.
     */
    override fun getDrawable(source: String): Drawable {
        val levelListDrawable = LevelListDrawable()
        LoadImage().execute(source, levelListDrawable)
        val emptyDrawable = resources.getDrawable(R.drawable.place_holder_upload)
        // Each level uses a single-value range, so level 0 selects the placeholder and level 1 the
        // bitmap.
        levelListDrawable.addLevel(0, 0, emptyDrawable)
        levelListDrawable.setBounds(
            0, 0,
            emptyDrawable.intrinsicWidth,
            emptyDrawable.intrinsicHeight
        )
        return levelListDrawable
    }

    /**
     * Downloads one image per getDrawable call on a background thread; the parameters are the
     * source URL string and the LevelListDrawable to update.
     */
    inner class LoadImage : AsyncTask<Any?, Void?, Bitmap?>() {
        private var mDrawable: LevelListDrawable? = null

        /**
         * FileNotFoundException and MalformedURLException are both IOExceptions, so any of these
         * is logged and yields null, which leaves the placeholder showing.
         */
        override fun doInBackground(vararg params: Any?): Bitmap? {
            val source = params[0] as String
            mDrawable = params[1] as LevelListDrawable
            try {
                // use closes the stream once decoding ends; decodeStream itself returns null for
                // data it cannot decode.
                return URL(source).openStream().use { `is` -> BitmapFactory.decodeStream(`is`) }
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
            } catch (e: MalformedURLException) {
                e.printStackTrace()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            return null
        }

        /**
         * The bounds are reset to the bitmap's pixel size, for example 400 by 300, replacing the
         * placeholder's bounds.
         */
        override fun onPostExecute(bitmap: Bitmap?) {
            if (bitmap != null) {
                val bitmapDrawable = BitmapDrawable(bitmap)
               mDrawable?.addLevel(1, 1, bitmapDrawable)
                mDrawable?.setBounds(0, 0, bitmap.width, bitmap.height)
                // Level 1 falls only in the range added just above, so the drawable now draws the
                // bitmap instead of the placeholder.
                mDrawable?.level = 1
                // Re-set the text so the view picks up the loaded image
                val t = binding.tvTerm.text
                binding.tvTerm.text = t
            }
        }


    }

    companion object {
        private const val TAG = "TestImageGetter"
        private const val VIEW_NAME = "TermsCondition"
    }


}
