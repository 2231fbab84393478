package app.auth

/** A signed-in user; a null uid is the unauthenticated user. */
data class UserIdentity(val uid: String?)
