package app.core

import app.auth.UserIdentity
import app.local.PointerInfo
import store.RemoteStore

/** Firestore client: its local store and the sync engine joining it to the remote store. */
class ClientCore(val localStore: PointerInfo, remoteStore: RemoteStore, user: UserIdentity) {
    val syncCore = SyncCore(localStore, remoteStore, user)
}
