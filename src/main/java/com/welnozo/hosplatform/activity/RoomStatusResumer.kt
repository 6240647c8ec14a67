package com.welnozo.hosplatform.activity

import com.welnozo.hosplatform.model.DAOCheckStatusRoom
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/** Resumes the waiting caller with the room status (or `null`) if it is still active. */
internal class RoomStatusResumer(private val cont: CancellableContinuation<DAOCheckStatusRoom?>) : (DAOCheckStatusRoom?) -> Unit {
    override fun invoke(r: DAOCheckStatusRoom?) {
        // The isActive check turns repeat calls into no-ops instead of resuming twice, which would
        // throw.
        if (cont.isActive) cont.resume(r)
    }
}
