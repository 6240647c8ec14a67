// Stand-in for io.github.armcha AutoLinkTextView V2's link modes (not served by any registry here).
package io.github.armcha.autolink

import android.util.Patterns
import java.util.regex.Pattern

sealed class Mode(internal val pattern: Pattern)

object MODE_URL : Mode(Patterns.WEB_URL)

class AutoLinkItem internal constructor(val originalText: String, val transformedText: String, val mode: Mode)
