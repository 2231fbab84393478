/*
 * Plain holders linking a request session to a pool whose owner maps each uri to its loader; the
 * loader map is a HashMap with no locking.
 */
package requests

import android.net.Uri
import loaders.UriLoader

/** A request for one uri. */
class RequestState(@JvmField val uri: Uri)

/** Wraps a request session. */
class Wrapper(@JvmField val session: RequestSession)

class RequestSession(@JvmField val pool: Any?)

class Pool(@JvmField val owner: LoaderOwner)

/** Owns the loader of each uri. */
class LoaderOwner {
    @JvmField val loaders: MutableMap<Uri, UriLoader> = HashMap()
}
