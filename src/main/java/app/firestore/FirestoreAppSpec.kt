package app.firestore

import com.google.firebase.firestore.FirebaseFirestoreSettings

/** Identifies a Firestore instance by app and database, with its settings. */
class FirestoreAppSpec(val appName: String, val databaseURL: String, val settings: FirebaseFirestoreSettings)
