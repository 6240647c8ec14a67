/*
 * Screen with a themed header and a back button. onCreate sets the view binding as the content,
 * tints the header through BaseTheme and makes the back image finish the activity. createIntent
 * builds the plain explicit intent that starts it, with no extras.
 */
package com.welnozo.hosplatform.notification

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.constraintlayout.widget.ConstraintLayout

import com.welnozo.hosplatform.BaseActivity
import com.welnozo.hosplatform.BaseTheme
import com.welnozo.hosplatform.databinding.ActivityNotificationWebViewBinding

class NotificationWebViewActivity : BaseActivity() {
    /**
     * The binding is inflated on first access in onCreate, so layoutInflater is only used once the
     * activity is attached.
     */
    private val binding : ActivityNotificationWebViewBinding by lazy {
        ActivityNotificationWebViewBinding.inflate(layoutInflater)
    }
    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, NotificationWebViewActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initialTheme()
        initialEvent()
    }

    private fun initialTheme() {
        val rlHeader : ConstraintLayout = binding.rlHeader
        BaseTheme.setHeaderColor(rlHeader,this)
    }

    private fun initialEvent() {
        binding.imgBack.setOnClickListener {
            finish()
        }
    }
}
