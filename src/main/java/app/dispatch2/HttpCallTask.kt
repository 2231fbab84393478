/*
 * Shares one Session per Provider format among callers. SessionManager creates or reuses the
 * session and counts references to it, and HttpCallTask holds a manager, a dispatcher, the session
 * it got and a release mark.
 */
package app.dispatch2

import android.os.Looper
import providers.Provider

/** A session reference acquired ahead of use through its [manager]. */
class HttpCallTask(@JvmField val manager: SessionManager, @JvmField val dispatcher: EventDispatcher?) {
    @JvmField var released = false
    @JvmField var session: Session? = null
}

/** Opens one session per format while prepared ([activeCount] > 0); [pending] holds live task references. */
class SessionManager(@JvmField val looper: Looper?) {
    @JvmField var activeCount = 0
    @JvmField val pending: MutableCollection<HttpCallTask> = LinkedHashSet()
    private val sessions = HashMap<Provider, Session>()

    /** Opens a session for [format], or reuses the open one, and adds a reference to it. */
    @Synchronized
    fun acquire(looper: Looper?, dispatcher: EventDispatcher?, format: Provider, flag: Boolean): Session? {
        check(activeCount > 0) { "Session manager is not prepared" }
        // The first acquire for a format creates its session. Later acquires with an equal
        // Provider reuse it, so two acquires leave references at 2.
        val session = sessions.getOrPut(format) { Session(format) }
        session.references++
        return session
    }
}

/** An open session for one format. */
class Session(@JvmField val format: Provider) {
    @JvmField var references = 0
}
