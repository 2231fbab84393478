package app.sound

/** An audio renderer and the dispatcher of its events. */
class AudioRenderer(val eventDispatcher: EventDispatcher)
