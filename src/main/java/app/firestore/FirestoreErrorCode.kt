package app.firestore

/** Firestore error codes. */
enum class FirestoreErrorCode { CANCELLED, UNKNOWN }
