package com.welnozo.hosplatform.util

import android.content.Context
import android.view.Window
import android.widget.Button
import android.widget.TextView
import com.welnozo.hosplatform.R
import com.welnozo.hosplatform.security.ScreenSecurity

/**
 * A reusable card-styled dialog.
 *
 * Provides two factory styles:
 * - [deleteDialog] — delete confirmation with OK / Cancel
 * - [okDialog]     — single informational message with OK only
 *
 * Usage:
 * ```kotlin
 * CardDialog.deleteDialog(context, "Sure to delete?",
 *     onOk     = { /* delete */ },
 *     onCancel = { /* dismiss */ }
 * ).show()
 *
 * CardDialog.okDialog(context, "Done!", onOk = { })
 *     .show()
 * ```
 */
class CardDialog private constructor(
    private val context: Context,
    private val layoutResId: Int
) {

    private var message: String? = null
    private var onOkClick: (() -> Unit)? = null
    private var onCancelClick: (() -> Unit)? = null

    /**
     * The dialog is created with the instance, so each CardDialog wraps exactly one dialog.
     */
    private var dialog = ScreenSecurity.secureDialog(context)

    fun show() {
        // This must come before setContentView, or Android throws. For that reason show() is meant
        // to run once per instance.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(layoutResId)

        // Back press and outside taps do not close the dialog. Only the buttons dismiss it.
        dialog.setCancelable(false)
        // The transparent window background lets the card layout's own shape show.
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

        val body = dialog.findViewById<TextView>(R.id.tvBody)
        // A null message leaves the layout's default body text.
        message?.let { body.text = it }

        dialog.findViewById<Button>(R.id.btnOK).setOnClickListener {
            // The callback runs before dismiss, while the dialog is still showing.
            onOkClick?.invoke()
            dialog.dismiss()
        }

        // The okDialog layout need not contain this button. A missing view is null and is skipped.
        dialog.findViewById<Button?>(R.id.btnCancel)?.setOnClickListener {
            onCancelClick?.invoke()
            dialog.dismiss()
        }

        dialog.show()
    }

    companion object {

        /**
         * Creates a styled confirm dialog with OK and Cancel buttons.
         * Uses [R.layout.dialog_delete_card] layout.
         */
        fun deleteDialog(
            context: Context,
            message: String,
            onOk: () -> Unit,
            onCancel: () -> Unit
        ): CardDialog {
            val cardDialog = CardDialog(context, R.layout.dialog_delete_card)
            cardDialog.message = message
            cardDialog.onOkClick = onOk
            cardDialog.onCancelClick = onCancel
            return cardDialog
        }

        /**
         * Creates a styled informational dialog with an OK button.
         * Uses [R.layout.dialog_card_ok] layout.
         */
        fun okDialog(context: Context, message: String, onOk: () -> Unit): CardDialog {
            val cardDialog = CardDialog(context, R.layout.dialog_card_ok)
            cardDialog.message = message
            cardDialog.onOkClick = onOk
            return cardDialog
        }
    }
}
