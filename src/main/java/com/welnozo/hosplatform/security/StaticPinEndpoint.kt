package com.welnozo.hosplatform.security

/**
 * Static-pin bundle URLs.
 */
object StaticPinEndpoint {
    /**
     * Both bundle URLs are built from this host and environmentPath on every access.
     */
    const val HOST = "www.hospital-portal.example"

    /** Environment path segment of the bundle URLs. */
    val environmentPath: String
        get() = "prod"

    /** Pin payload JSON. */
    val payloadUrl: String
        get() = "https://$HOST/sites/$environmentPath/ssl-pins.json"

    /** Signature for [payloadUrl]. */
    val signatureUrl: String
        get() = "https://$HOST/sites/$environmentPath/ssl-pins.sig"
}
