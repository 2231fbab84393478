package listeners

/** A listener registered with an encoder. */
class Listener
