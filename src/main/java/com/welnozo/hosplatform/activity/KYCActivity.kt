/*
 * Shows a full-screen page whose text is fetched from MessageUiManager by a numeric id and
 * rendered as HTML. System back does nothing here, so the close icon, which finishes the activity,
 * is the only way out.
 */
package com.welnozo.hosplatform.activity

import android.graphics.Color
import android.os.Bundle
import android.text.Html
import androidx.activity.OnBackPressedCallback
import com.welnozo.hosplatform.BaseActivity
import com.welnozo.hosplatform.databinding.ActivityKycBinding
import com.welnozo.hosplatform.util.MessageUiManager

class KYCActivity: BaseActivity() {

    private val binding by lazy { ActivityKycBinding.inflate(layoutInflater) }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        window.statusBarColor = Color.TRANSPARENT

        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Block system back / gesture navigation.
                }
            }
        )

        // The message is looked up again each time the activity is created, so a recreated page
        // shows the current text for that id.
        val messageText = MessageUiManager.with(this)
            .getMessageUi(1101001)

        binding.tvKyc.text = Html.fromHtml(messageText)

        binding.ivClose.setOnClickListener {
            finish()
        }
    }
}
