package streaming

/** Observer that owns a stream. */
class StreamOwner(@JvmField val stream: Any?)
