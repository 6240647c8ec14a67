package com.welnozo.hosplatform.util

import android.content.Intent

object LauncherReentryPolicy {
    /**
     * True when the launcher icon reopens the app while its task already exists (the splash is not
     * the task root), so the existing task should come forward instead of running the splash again.
     */
    fun shouldResumeExistingTask(isTaskRoot: Boolean, action: String?, categories: Set<String>?): Boolean =
        !isTaskRoot &&
            action == Intent.ACTION_MAIN &&
            categories?.contains(Intent.CATEGORY_LAUNCHER) == true
}
