/*
 * Stores enums in Intent extras and Bundles as their ordinal and restores them by indexing the
 * caller's values array, so reordering constants changes what saved ordinals decode to. A missing
 * key or an out-of-range ordinal returns null, or the default in the default-taking variants.
 */
package com.welnozo.hosplatform.extension

import android.content.Intent
import android.os.Bundle

fun <E : Enum<*>> Intent.putEnumExtra(name: String, value: E): Intent {
    return this.putExtra(name, value.ordinal)
}

fun <E : Enum<*>> Intent.getEnumExtra(
    name: String,
    values: Array<E>
): E? {
    val nameIndex = getIntExtra(name, -1)
    return values.getOrNull(nameIndex)
}

fun <E : Enum<*>> Intent.getEnumExtra(
    name: String,
    values: Array<E>,
    defaultValue: E
): E {
    return getEnumExtra(name, values) ?: defaultValue
}

fun <E : Enum<*>> Bundle.putEnum(name: String, value: E) {
    putInt(name, value.ordinal)
}

fun <E : Enum<*>> Bundle.getEnum(name: String, values: Array<E>): E? {
    val ordinal = getInt(name, -1)
    return values.getOrNull(ordinal)
}

fun <E : Enum<*>> Bundle.getEnum(
    name: String,
    values: Array<E>,
    defaultValue: E
): E {
    // A missing key reads back as defaultValue.ordinal, which decodes to defaultValue. A stored
    // ordinal of 7 against a 2-constant enum gets null from getOrNull and also falls back.
    return values.getOrNull(getInt(name, defaultValue.ordinal)) ?: defaultValue
}
