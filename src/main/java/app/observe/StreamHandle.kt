package app.observe

/** One run of a stream; runs are told apart by identity. */
class StreamHandle
