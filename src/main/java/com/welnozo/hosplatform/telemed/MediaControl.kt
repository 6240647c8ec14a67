package com.welnozo.hosplatform.telemed

/** The two local-media controls. */
enum class MediaControl { CAMERA, MICROPHONE }
