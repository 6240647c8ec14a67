package com.welnozo.hosplatform.util.resize

/**
 * Fields are var, so one instance can be changed after it is built and then reused.
 */
class ResizeConfig(
    /** Quality setting for the resized bitmap. Default is 80. */
    var quality: Int = 80,
    /** The width you would like for the resized bitmap. Default is 2000. */
    var targetWidth: Int = 2000,
    /** The height you would like for the resized bitmap. Default is 2000. */
    var targetHeight: Int = 2000,
)
