package codec

/** Listens for input-buffer changes of an encoder. */
open class ChangeListener
