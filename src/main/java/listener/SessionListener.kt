package listener

/** Listens to a session; a type the session holds. */
interface SessionListener
