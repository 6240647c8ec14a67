package com.welnozo.hosplatform.pages.branding

enum class ColorCode {
    /**
     * Used for common button throughout the app.
     */
    CommonButton,
    /**
     * Both `when` expressions in BrandingSelector are exhaustive, so a new value must be handled
     * there.
     */
    CommonButtonText,
}
