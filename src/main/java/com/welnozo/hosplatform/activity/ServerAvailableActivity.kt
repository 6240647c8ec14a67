/*
 * Shows a full-screen notice in one of three modes, chosen by the Intent extras that the companion
 * launchers set. Plain mode's button closes the app's activities, retry mode restarts
 * SplashActivity in a fresh task, and recording-block mode disables back and removes every app
 * task. The body text prefers a non-empty message extra, then the recording-block text, then a
 * default string. onDestroy reports the end of recording-block mode to ScreenRecordingWatcher.
 */
package com.welnozo.hosplatform.activity

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.welnozo.hosplatform.R
import com.welnozo.hosplatform.databinding.ActivityServerAvailableBinding
import com.welnozo.hosplatform.security.ScreenRecordingWatcher
import com.welnozo.hosplatform.util.MessageUiManager

class ServerAvailableActivity : AppCompatActivity() {

    companion object {
        private const val SERVER_AVAILABLE_MSG = "SERVER_AVAILABLE_MSG"
        private const val RETRY_MODE = "RETRY_MODE"
        private const val RECORDING_BLOCK_MODE = "RECORDING_BLOCK_MODE"

        /**
         * While this is null, recordingBlockMessage skips the MessageUiManager lookup and uses the
         * string resource.
         */
        private val MSG_CODE_SCREEN_RECORDING_BLOCKED: Int? = null

        /**
         * Recording / screenshot blocker.
         */
        fun openRecordingBlock(activity: android.app.Activity) {
            val intent = Intent(activity, ServerAvailableActivity::class.java)
                .putExtra(RECORDING_BLOCK_MODE, true)

            activity.startActivity(intent)
        }

        /**
         * Plain mode adds no flags, so the notice stacks on the caller; a null msg leaves the
         * default body text.
         */
        fun open(context: Context, msg: String?) {
            val intent = Intent(context, ServerAvailableActivity::class.java)
            intent.putExtra(SERVER_AVAILABLE_MSG, msg)
            context.startActivity(intent)
        }

        /**
         * NEW_TASK allows a non-Activity context, and CLEAR_TASK leaves this notice as the task's
         * only activity.
         */
        fun openBlocking(context: Context, msg: String?) {
            val intent = Intent(context, ServerAvailableActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)

            intent.putExtra(SERVER_AVAILABLE_MSG, msg)
            intent.putExtra(RETRY_MODE, true)
            context.startActivity(intent)
        }
    }

    private val binding by lazy { ActivityServerAvailableBinding.inflate(layoutInflater) }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(binding.root)

        val recordingBlockMode = intent.getBooleanExtra(RECORDING_BLOCK_MODE, false)
        val extra = intent.getStringExtra(SERVER_AVAILABLE_MSG)

        binding.messageBody.text =
            when {
                // A non-empty extra wins in every mode; openRecordingBlock sets no message, so it
                // reaches the recording text, while open with null shows the default body.
                !extra.isNullOrEmpty() -> extra
                recordingBlockMode -> recordingBlockMessage()
                else -> getString(R.string.system_not_available_body)
            }

        val retryMode = intent.getBooleanExtra(RETRY_MODE, false)

        // Recording-block mode is tested first, so it overrides RETRY_MODE when both extras are
        // set.
        when {
            recordingBlockMode -> {
                setUpRecordingBlock()
            }

            retryMode -> {
                binding.btnOk.text = getString(R.string.retry)
                binding.btnOk.setOnClickListener {
                    // Clearing the task drops this notice and any leftover screens before the
                    // splash screen starts over.
                    val intent = Intent(this, SplashActivity::class.java)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    startActivity(intent)

                    finish()
                }
            }

            else -> {
                binding.btnOk.setOnClickListener {
                    finishAffinity()
                }
            }
        }


        // Pads the root view by the system bar insets, because enableEdgeToEdge lets content draw
        // under the bars.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
    }

    private fun setUpRecordingBlock() {
        binding.btnOk.text = getString(R.string.btn_ok_th)
        binding.btnOk.setOnClickListener {
            closeApp()
        }

        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Block back while recording/screenshot protection is active.
                }
            }
        )

    }

    private fun closeApp() {
        // Ends every task of this app, not just the current one; runCatching keeps one failing
        // task from stopping the rest.
        val activityManager = getSystemService(ActivityManager::class.java)
        val tasks = activityManager?.appTasks.orEmpty()

        tasks.forEach { task ->
            runCatching { task.finishAndRemoveTask() }
        }

        // If no tasks are reported or the ActivityManager is missing, the current task is closed
        // instead.
        if (tasks.isEmpty()) {
            finishAndRemoveTask()
        }
    }

    private fun recordingBlockMessage(): String {
        return MSG_CODE_SCREEN_RECORDING_BLOCKED
            ?.let { MessageUiManager(this).getMessageUi(it) }
            ?.takeIf { it.isNotEmpty() }
            ?: getString(R.string.screen_recording_blocked_body)
    }


    override fun onDestroy() {
        super.onDestroy()

        // Reads the same extra as onCreate, so only a recording-block instance notifies
        // ScreenRecordingWatcher.
        val recordingBlockMode = intent.getBooleanExtra(RECORDING_BLOCK_MODE, false)
        if (recordingBlockMode) {
            ScreenRecordingWatcher.onBlockPageDestroyed()
        }
    }
}
