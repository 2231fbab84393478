// Stand-in for Firebase Auth (com.google.firebase.auth.FirebaseAuth): only its type is used.
package com.google.firebase.auth;

/** An auth instance. */
public class FirebaseAuth {
}
