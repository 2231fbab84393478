package app.relay

import app.remote.RemoteStore

/** Forwards events to its host's listener. */
class EventRelay(@JvmField val host: RemoteStore)
