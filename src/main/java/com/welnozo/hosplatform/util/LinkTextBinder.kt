/*
 * Binds text to a TextView, turning the ranges that BehavioralLinkRanges.computeFromText finds
 * into underlined, clickable spans in the given colour. Each link kind (URL, email, phone) is
 * styled only when its callback is non-null, and a tap passes the matched substring to that
 * callback.
 */
package com.welnozo.hosplatform.util

import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import kotlin.ranges.IntRange

/**
 * Applies link-clickable styling to free-text [TextView] payloads by injecting
 * [ClickableSpan] into a [SpannableString].
 */
object LinkTextBinder {

    fun bind(
        textView: TextView,
        text: String?,
        linkColor: Int,
        onUrl: ((String) -> Unit)? = null,
        onEmail: ((String) -> Unit)? = null,
        onPhone: ((String) -> Unit)? = null,
    ) {
        // Null or empty text clears the view and returns early, so ranges are not computed and the
        // movement method is left as it was.
        if (text.isNullOrEmpty()) {
            textView.text = ""
            return
        }
        val ranges = BehavioralLinkRanges.computeFromText(text)
        val spannable = SpannableString(text)
        onUrl?.let { tap ->
            for (range in ranges.urls) {
                addLink(text, spannable, linkColor, range, tap)
            }
        }
        onEmail?.let { tap ->
            for (range in ranges.emails) {
                addLink(text, spannable, linkColor, range, tap)
            }
        }
        onPhone?.let { tap ->
            for (range in ranges.phones) {
                addLink(text, spannable, linkColor, range, tap)
            }
        }
        textView.text = spannable
        // Without LinkMovementMethod, taps on the text never reach ClickableSpan.onClick.
        textView.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun addLink(
        source: String,
        spannable: SpannableString,
        linkColor: Int,
        range: IntRange,
        onTap: (String) -> Unit,
    ) {
        // IntRange is inclusive, so the end index is last + 1; range 4..10 gives substring(4, 11),
        // seven characters, and must lie within source.
        val value = source.substring(range.first, range.last + 1)
        // With EXCLUSIVE_EXCLUSIVE, text inserted at either edge of the span is not added to the
        // link.
        spannable.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    onTap(value)
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = linkColor
                    ds.isUnderlineText = true
                }
            },
            range.first,
            range.last + 1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
    }
}
