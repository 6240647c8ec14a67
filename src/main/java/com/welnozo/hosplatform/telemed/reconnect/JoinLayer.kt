package com.welnozo.hosplatform.telemed.reconnect

/** The layer whose failure an attempt belongs to. */
enum class JoinLayer { TOKEN, MEDIA }
