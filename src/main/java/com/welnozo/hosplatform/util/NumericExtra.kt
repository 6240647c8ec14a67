package com.welnozo.hosplatform.util

object NumericExtra {

    /**
     * Parse string to Int safely.
     * Supports possible "null" string (e.g. api return "null" for null)
     */

    @JvmStatic
    fun parse(raw: String?): Int? {
        // Input is trimmed, so " 42 " gives 42. Values outside the Int range or containing
        // non-digits give null.
        val value = raw?.trim() ?: return null
        if (value.isEmpty() || value.equals(NULL_LITERAL, ignoreCase = true)) return null
        return value.toIntOrNull()
    }

    private const val NULL_LITERAL = "null"
}
