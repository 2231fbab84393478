package app.source

/** Holds the store events are forwarded to. */
class StoreHandle(@JvmField val store: Any?)
