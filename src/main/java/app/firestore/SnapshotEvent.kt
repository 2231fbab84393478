package app.firestore

/** A query or document snapshot sent to the platform side. */
class SnapshotEvent(val data: Map<String, Any?>)
