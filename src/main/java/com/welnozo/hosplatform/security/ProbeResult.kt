/*
 * Three outcomes of a connection probe: TLS success, pinning failure, or offline.
 */
package com.welnozo.hosplatform.security

enum class ProbeResult { TLS_OK, PINNING_FAIL, OFFLINE }
