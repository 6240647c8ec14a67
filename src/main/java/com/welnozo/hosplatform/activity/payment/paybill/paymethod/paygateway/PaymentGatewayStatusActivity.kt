/*
 * Shows the result of a payment-gateway round trip and routes the user onward when they press OK.
 * A caller builds the launch intent with open, passing a status string and an optional forceToList
 * flag. onCreate reads both back into fields, applies theme colors, then initialEvent checks
 * status for substrings to choose the image, message and OK action. The first matching substring
 * wins, and a status that matches none gives the OK button no action.
 */
package com.welnozo.hosplatform.activity.payment.paybill.paymethod.paygateway

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.core.app.ActivityCompat
import com.welnozo.hosplatform.BaseActivity
import com.welnozo.hosplatform.BaseTheme
import com.welnozo.hosplatform.R
import com.welnozo.hosplatform.activity.HomeActivity
import com.welnozo.hosplatform.activity.payment.PaymentActivity
import com.welnozo.hosplatform.databinding.ActivityPaymentGatewayStatusBinding
import com.welnozo.hosplatform.util.ViewUtils

class PaymentGatewayStatusActivity() : BaseActivity() {

    /**
     * Raw result text from the launching intent; when the extra is absent it stays null and none
     * of the branches in initialEvent run.
     */
    private var status: String? = null
    /**
     * When false, the approved and zero-amount flows add NOTIFICATION_ID = 1 to the
     * PaymentActivity intent; when true they start PaymentActivity without that extra.
     */
    private var forceToList = false

    companion object {
        private const val EXTRA_STATUS = "status"
        private const val EXTRA_FORCE_TO_LIST = "force_to_list"

        /**
         * Only builds the intent, and the caller must start it; open(ctx, s) leaves forceToList
         * false.
         */
        fun open(context: Context, status: String, forceToList: Boolean = false): Intent {
            val i = Intent(context, PaymentGatewayStatusActivity::class.java).apply {
                putExtra(EXTRA_STATUS, status)
                putExtra(EXTRA_FORCE_TO_LIST, forceToList)
            }
            return i
        }
    }

    /**
     * Inflated on first use in setContentView, and initialTheme and initialEvent reuse the same
     * instance.
     */
    private val binding by lazy { ActivityPaymentGatewayStatusBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        ViewUtils.applyScreen(binding.main, this)
        // Both extras are read before initialEvent, because its branches depend on these fields.
        status = intent.getStringExtra(EXTRA_STATUS)
        forceToList = intent.getBooleanExtra(EXTRA_FORCE_TO_LIST, false)

        initialTheme()
        initialEvent()
    }

    private fun initialTheme() = binding.apply {
        BaseTheme.setHeaderColor(rlHeader, this@PaymentGatewayStatusActivity)
        BaseTheme.setButtonColor(btnOk, this@PaymentGatewayStatusActivity)
    }

    private fun initialEvent() {

        // Back press does not leave the screen; it only rebinds the OK button for the current result
        onBackPressedDispatcher.addCallback(
            this@PaymentGatewayStatusActivity,
            object : OnBackPressedCallback(true) {
                // Only the approved and declined cases are handled, so for any other status
                // pressing back changes nothing.
                override fun handleOnBackPressed() {
                    status?.let {
                        if (it.contains("response=approved")) {
                            binding.btnOk.setOnClickListener {
                                ActivityCompat.finishAffinity(this@PaymentGatewayStatusActivity)
                                startActivity(
                                    Intent(
                                        this@PaymentGatewayStatusActivity,
                                        HomeActivity::class.java
                                    )
                                )
                            }
                        } else if (it.contains("response=declined")) {
                            binding.btnOk.setOnClickListener {
                                startActivity(
                                    PaymentActivity.open(this@PaymentGatewayStatusActivity)
                                )
                            }
                        }
                    }
                }
            })

        // Checks run in order using contains, so a status that holds both the approved and
        // declined markers counts as approved; for example "...response=declined" fails the first
        // two checks and shows the failed image.
        status?.let {
            if (it.contains("response=approved")) {
                binding.imgSuccess.setBackgroundResource(R.drawable.payment_success_new)
                binding.tvCompleteMessage.text =
                    "ชำระเงินสำเร็จ\nกดปุ่ม \"ตกลง\" เพื่อปิดหน้านี้"
                binding.btnOk.setOnClickListener {
                    // Clears the activities below in this task before starting Home, then starts
                    // PaymentActivity after it, so PaymentActivity is opened last.
                    ActivityCompat.finishAffinity(this@PaymentGatewayStatusActivity)
                    startActivity(
                        Intent(
                            this@PaymentGatewayStatusActivity,
                            HomeActivity::class.java
                        )
                    )
                    val intent = PaymentActivity.open(this@PaymentGatewayStatusActivity)
                    if (!forceToList) intent.putExtra(
                        "NOTIFICATION_ID",
                        1
                    )
                    startActivity(intent)
                }
            } else if (it.contains("response=0thb")) {
                binding.imgSuccess.setBackgroundResource(R.drawable.payment_success_new)
                binding.tvCompleteMessage.text =
                    "ยืนยันใช้สิทธิสำเร็จ\nกดปุ่ม \"ตกลง\" เพื่อปิดหน้านี้"
                binding.btnOk.setOnClickListener {
                    ActivityCompat.finishAffinity(this@PaymentGatewayStatusActivity)
                    startActivity(
                        Intent(
                            this@PaymentGatewayStatusActivity,
                            HomeActivity::class.java
                        )
                    )
                    val intent = PaymentActivity.open(this@PaymentGatewayStatusActivity)
                    if (!forceToList) intent.putExtra(
                        "NOTIFICATION_ID",
                        1
                    )
                    startActivity(intent)
                }
            } else if (it.contains("response=declined")) {
                // For a declined payment, OK opens PaymentActivity without finishing this screen
                // or clearing the stack.
                binding.imgSuccess.setBackgroundResource(R.drawable.payment_failed)
                binding.tvCompleteMessage.text =
                    "ชำระเงินไม่สำเร็จ\nกดปุ่ม \"ตกลง\" เพื่อปิดหน้านี้และชำระเงินใหม่อีกครั้ง"
                binding.btnOk.setOnClickListener {
                    startActivity(
                        PaymentActivity.open(this@PaymentGatewayStatusActivity)
                    )
                }
            }
        }
    }
}
