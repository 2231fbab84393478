/*
 * Holders for a camera's capture sessions. The repository keeps all sessions plus those still
 * being created, each session carries its deferred surfaces and a finish tracker, and the
 * repository and each session have their own lock objects.
 */
package capture

import camera.DeferredSurface

/** A capture session in [repository], with its deferred surfaces and state tracker. */
class SessionImpl(val repository: SessionRepo, var deferredSurfaces: List<DeferredSurface>?, val stateTracker: StateTracker = StateTracker()) {
    val lock = Any()
}

/** The capture sessions of a camera, in creation order. */
class SessionRepo {
    val lock = Any()
    /**
     * orderedSessions copies this list while holding lock, so callers get a snapshot that later
     * changes do not affect.
     */
    val sessions = ArrayList<SessionImpl>()
    /**
     * A LinkedHashSet keeps creating sessions in insertion order and ignores a session added
     * twice.
     */
    val creatingSessions = LinkedHashSet<SessionImpl>()

    /** A copy of the sessions, oldest first. */
    fun orderedSessions(): ArrayList<SessionImpl> = synchronized(lock) { ArrayList(sessions) }
}

/** Tracks whether a session's work has finished. */
class StateTracker {
    @Volatile
    var isFinished = false
        private set

    /**
     * Once set, the flag is never cleared by this class, and volatile makes it visible to other
     * threads.
     */
    fun finish() {
        isFinished = true
    }
}
