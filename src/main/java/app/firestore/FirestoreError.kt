package app.firestore

/** A Firestore failure with its code. */
class FirestoreError(message: String, val code: FirestoreErrorCode) : Exception(message)
