// Stand-in for Firebase Auth's shrunk response base (com.google.android.gms.internal.firebase_auth_api.zzaij).
package com.google.android.gms.internal.firebase_auth_api;

/** A server response. */
public abstract class zzaij {
}
