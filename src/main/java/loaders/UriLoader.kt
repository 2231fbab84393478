package loaders

import android.net.Uri

/** Loads a playlist through [fetch] (uri, delta update allowed). */
class UriLoader(@JvmField val uri: Uri, private val fetch: (Uri, Boolean) -> Unit) {
    /** Set while a load is scheduled. */
    @JvmField var loadPending = false

    /** Refreshes the playlist, allowing a delta update when [allowDelta]. */
    fun reload(allowDelta: Boolean) = fetch(uri, allowDelta)

    /** Loads [uri] now. */
    fun load(uri: Uri) = fetch(uri, false)
}
