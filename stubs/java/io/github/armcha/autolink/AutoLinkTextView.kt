// Stand-in for io.github.armcha AutoLinkTextView V2 (not served by any registry here).
package io.github.armcha.autolink

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.CharacterStyle
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

/** Finds the added modes' links in the text it is given, shows each under its transformation, styles it and reports taps. */
class AutoLinkTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : TextView(context, attrs) {

    // False while TextView's constructor sets the initial text, before these fields exist.
    private var ready = false
    private val modes = LinkedHashSet<Mode>()
    private val spans = HashMap<Mode, Array<out CharacterStyle>>()
    private val transformations = LinkedHashMap<String, String>()
    private var listener: ((AutoLinkItem) -> Unit)? = null

    private var urlModeColor: Int = Color.BLUE

    init {
        ready = true
    }

    fun addAutoLinkMode(vararg modes: Mode) {
        this.modes += modes
    }

    fun setUrlModeColor(color: Int) {
        urlModeColor = color
    }

    fun addSpan(mode: Mode, vararg spans: CharacterStyle) {
        this.spans[mode] = spans
    }

    fun addUrlTransformations(vararg pairs: Pair<String, String>) {
        transformations += pairs
    }

    fun onAutoLinkClick(body: (AutoLinkItem) -> Unit) {
        listener = body
    }

    override fun setText(text: CharSequence?, type: BufferType?) {
        if (!ready || text.isNullOrEmpty() || modes.isEmpty()) {
            super.setText(text, type)
            return
        }
        val source = text.toString()
        val out = SpannableStringBuilder()
        val found = ArrayList<Triple<Int, Int, AutoLinkItem>>()
        var last = 0
        modes.flatMap { mode ->
            val m = mode.pattern.matcher(source)
            generateSequence { if (m.find()) Triple(m.start(), m.end(), mode) else null }.toList()
        }.sortedBy { it.first }.forEach { (start, end, mode) ->
            if (start < last) return@forEach
            val original = source.substring(start, end)
            val shown = transformations[original] ?: original
            out.append(source, last, start)
            found += Triple(out.length, out.length + shown.length, AutoLinkItem(original, shown, mode))
            out.append(shown)
            last = end
        }
        out.append(source, last, source.length)
        for ((start, end, item) in found) {
            out.setSpan(LinkSpan(item), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spans[item.mode]?.forEach { style ->
                out.setSpan(CharacterStyle.wrap(style), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        movementMethod = LinkMovementMethod.getInstance()
        super.setText(out, BufferType.SPANNABLE)
    }

    private inner class LinkSpan(private val item: AutoLinkItem) : ClickableSpan() {
        override fun onClick(widget: View) {
            listener?.invoke(item)
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.color = urlModeColor
            ds.isUnderlineText = false
        }
    }
}
