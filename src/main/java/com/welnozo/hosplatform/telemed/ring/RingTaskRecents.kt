package com.welnozo.hosplatform.telemed.ring

import android.app.Activity
import android.app.ActivityManager
import android.os.Build
import com.welnozo.hosplatform.Logger

/**
 * Lets the ringing call's task back into the recent-apps list.
 */
object RingTaskRecents {

  /**
   * Minimal shape of an `ActivityManager.AppTask`, exposed so the selection rule below is
   * testable without a device.
   */
  interface Task {
    val taskId: Int

    /** Let the task back into Recents. */
    fun includeInRecents()
  }

  /**
   * Bring [currentTaskId]'s task back into Recents. Other tasks are left as they are.
   *
   * @return whether our task was found. `false` means **no** task was touched.
   */
  fun restore(tasks: List<Task>, currentTaskId: Int): Boolean {
    // Only the first task with a matching id is restored; any later match is left untouched.
    val mine = tasks.firstOrNull { it.taskId == currentTaskId } ?: return false
    mine.includeInRecents()
    return true
  }

  /** Production wiring: walks the host's own tasks and clears `EXCLUDE_FROM_RECENTS` for [activity]'s. */
  @JvmStatic
  fun restore(activity: Activity) {
    val am = activity.getSystemService(ActivityManager::class.java) ?: return
    // If reading appTasks throws, the list is empty, so restore finds nothing and logs
    // restored=false.
    val tasks = runCatching { am.appTasks }.getOrNull()
      ?.mapNotNull { it.asTask() }
      .orEmpty()
    val restored = restore(tasks, activity.taskId)
    Logger.i("RingTaskRecents: restore(taskId=${activity.taskId}) restored=$restored")
  }

  /** Adapt a live `AppTask` to [Task]; skipped, not defaulted, when its identity cannot be read. */
  private fun ActivityManager.AppTask.asTask(): Task? {
    // Reading taskInfo can throw; such a task is dropped rather than given a default id.
    val id = runCatching { taskInfo }.getOrNull()?.let { info ->
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) info.taskId else @Suppress("DEPRECATION") info.id
    } ?: return null
    // -1 marks a task without a valid id
    if (id == -1) return null
    return object : Task {
      override val taskId: Int = id

      override fun includeInRecents() {
        // A failure here is only logged; restore still returns true because the task was found.
        runCatching { setExcludeFromRecents(false) }
          .onFailure { Logger.i("RingTaskRecents: setExcludeFromRecents failed — $it") }
      }
    }
  }
}
