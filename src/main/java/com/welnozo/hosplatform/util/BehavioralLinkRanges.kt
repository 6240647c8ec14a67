package com.welnozo.hosplatform.util

import android.util.Patterns
import java.util.Locale

/**
 * Computes character ranges of URLs, email addresses and phone numbers in text.
 */
object BehavioralLinkRanges {

    /** Minimum digit count for a match to be treated as a phone number. */
    private const val MIN_PHONE_DIGITS = 9

    /** Carries the matched span of a URL and/or phone number, suitable for UI use. */
    data class Ranges(
        val url: IntRange?,
        val phones: List<IntRange>
    )

    /**
     * Scans [text] (optionally containing [url]) and returns precise
     * start..endExclusive ranges for URL and phone matches.
     *
     * | Parameter | Description                                              |
     * |-----------|----------------------------------------------------------|
     * | [text]    | Source text to scan.                                     |
     * | [url]     | URL to locate in [text], or null.                        |
     */
    @JvmStatic
    fun compute(text: String?, url: String?): Ranges {
        if (text.isNullOrEmpty()) return Ranges(null, emptyList())

        val urlRange: IntRange? = if (!url.isNullOrBlank()) {
            // Only the first occurrence of url is marked. Later repeats of the same URL in text
            // get no range.
            val startIdx = text.indexOf(url)
            // The end is exclusive. A 19-character url found at index 4 gives 4 until 23, which is
            // 4..22.
            if (startIdx >= 0) startIdx until (startIdx + url.length) else null
        } else null

        val phoneRanges = mutableListOf<IntRange>()
        val matcher = Patterns.PHONE.matcher(text)
        while (matcher.find()) {
            val matched = matcher.group()
            // Matches with fewer than MIN_PHONE_DIGITS digits are dropped, so "12-34-56" (6
            // digits) is rejected.
            if (!looksLikePhone(matched)) continue

            val matchRange = matcher.start() until matcher.end()
            // A phone match that touches the URL span is dropped, so digits inside the URL are
            // never marked twice.
            if (urlRange != null && overlaps(urlRange, matchRange)) continue

            phoneRanges.add(matchRange)
        }
        return Ranges(urlRange, phoneRanges)
    }

    /**
     * Scans [text] for all URL, email and phone matches.
     *
     * Detection order determines the overlap-priority chain:
     *
     *   emails > urls > phones
     *
     * A url match that overlaps an email range, or a phone match that overlaps an
     * email or url range, is suppressed to prevent double-wrapping the same text region.
     *
     * @return [TextRanges] carrying all three category lists.
     */
    @JvmStatic
    fun computeFromText(text: String?): TextRanges {
        if (text.isNullOrEmpty()) return TextRanges(emptyList(), emptyList(), emptyList())

        val emailList = mutableListOf<IntRange>()
        val emailMatcher = Patterns.EMAIL_ADDRESS.matcher(text)
        while (emailMatcher.find()) {
            emailList.add(emailMatcher.start() until emailMatcher.end())
        }

        val urlList = mutableListOf<IntRange>()
        val urlMatcher = Patterns.WEB_URL.matcher(text)
        outerUrl@ while (urlMatcher.find()) {
            val matched = urlMatcher.group()
            if (!looksLikeUrl(matched)) continue

            // Trimming happens before the overlap checks, so a trailing "." or ")" does not block
            // a neighbouring match.
            val range = trimTrailingPunctuation(text, urlMatcher.start() until urlMatcher.end())
            for (er in emailList) {
                // Emails take priority: a URL that overlaps any email range is skipped whole.
                if (overlaps(er, range)) continue@outerUrl
            }
            urlList.add(range)
        }

        val phoneList = mutableListOf<IntRange>()
        val phoneMatcher = Patterns.PHONE.matcher(text)
        outerPhone@ while (phoneMatcher.find()) {
            val matched = phoneMatcher.group()
            if (!looksLikePhone(matched)) continue

            val range = phoneMatcher.start() until phoneMatcher.end()
            for (er in emailList) {
                if (overlaps(er, range)) continue@outerPhone
            }
            // This compares against trimmed URL ranges, so digits in trimmed-off punctuation can
            // still become a phone.
            for (ur in urlList) {
                if (overlaps(ur, range)) continue@outerPhone
            }
            phoneList.add(range)
        }

        return TextRanges(urlList, emailList, phoneList)
    }

    /** Carries all matched URL, email, and phone spans in one pass. */
    data class TextRanges(
        val urls: List<IntRange>,
        val emails: List<IntRange>,
        val phones: List<IntRange>
    )

    /** Counts digits in [matched] and returns true when at least [MIN_PHONE_DIGITS] are found. */
    private fun looksLikePhone(matched: String): Boolean {
        var digits = 0
        for (ch in matched) if (ch.isDigit()) digits++
        return digits >= MIN_PHONE_DIGITS
    }

    /** Returns true when [matched] is ASCII-only and starts with http://, https://, or www. */
    private fun looksLikeUrl(matched: String): Boolean {
        for (ch in matched) {
            // Any single non-ASCII character rejects the whole match.
            if (ch.code > 0x7F) return false
        }
        // Locale.ROOT keeps the prefix check the same in every locale, for example under Turkish
        // casing rules.
        val lower = matched.lowercase(Locale.ROOT)
        return lower.startsWith("http://") ||
               lower.startsWith("https://") ||
               lower.startsWith("www.")
    }

    /**
     * Strips trailing sentence-ending punctuation from a URL range in [text].
     * Handles unbalanced parentheses: `(see https://example.com)` is trimmed.
     */
    private fun trimTrailingPunctuation(text: String, range: IntRange): IntRange {
        var end = range.last
        while (end >= range.first) {
            when (text[end]) {
                '.', ',', '?', '!', ';', ':', '"', '\'', ']', '}', '»' -> end--
                ')' -> {
                    val sub = text.substring(range.first, end + 1)
                    if (sub.count { it == '(' } < sub.count { it == ')' }) end-- else break
                }
                else -> break
            }
        }
        // This turns the inclusive end back into an exclusive one. If every character was trimmed,
        // the range is empty.
        return range.first until (end + 1)
    }

    /**
     * Both bounds are inclusive, so adjacent ranges such as 0..4 and 5..9 do not overlap.
     */
    private fun overlaps(a: IntRange, b: IntRange): Boolean =
        a.first <= b.last && b.first <= a.last
}
