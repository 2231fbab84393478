package store

/** An empty per-adapter value store. */
class ValueStore
