package app.stream

/** A buffer consumer attached to an audio source; told apart by identity. */
class ListenerRegistry
