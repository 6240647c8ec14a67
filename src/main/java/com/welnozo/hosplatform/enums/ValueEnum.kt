/*
 * Contract for enums that carry a typed value alongside their constant.
 */
package com.welnozo.hosplatform.enums

interface ValueEnum<V> {
    val value: V
}
