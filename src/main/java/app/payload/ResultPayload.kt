package app.payload

/** A result code with its data. */
class ResultPayload(@JvmField val resultCode: Int, @JvmField val data: Any?)
