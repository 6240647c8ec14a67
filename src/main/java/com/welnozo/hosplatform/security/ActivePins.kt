/*
 * Holds the pin payload in use, starting from the built-in set; each set call replaces it and
 * increments epoch.
 */
package com.welnozo.hosplatform.security

object ActivePins {

    @Volatile
    var epoch: Long = 0L
        private set

    @Volatile
    private var payload: PinPayload? = HardcodedPins.payload()

    @Synchronized
    fun set(newPayload: PinPayload) {
        payload = newPayload
        epoch += 1
    }

    fun current(): PinPayload? = payload
}
