/*
 * Lets a screen expose an optional ScreenProtectionFeature, which may be null.
 */
package com.welnozo.hosplatform.security

interface ScreenProtectedScreen {
    val screenProtectionFeature: ScreenProtectionFeature?
}
