/*
 * Adapters and hooks through which connectivity changes reach the network streams. The broadcast
 * receiver runs its Runnable for every connectivity broadcast without looking at the intent. The
 * network callback turns onAvailable and onLost into true and false. Closer and Pinger are
 * single-method hooks that a restart calls to ready the write and watch streams.
 */
package remote

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network

/** Prepares the write stream for an immediate restart. */
fun interface Closer {
    fun close()
}

/** Prepares the watch stream for an immediate restart. */
fun interface Pinger {
    fun ping()
}

enum class Reachability { REACHABLE, UNREACHABLE }

/** Response headers that may be logged (lowercase names). */
object HeaderFilter {
    @JvmField
    val allowedHeaders: Set<String> = setOf("date", "server", "content-type", "grpc-status")
}

/** Tells [onChange] of each connectivity broadcast. */
class ConnectivityReceiver(private val onChange: Runnable) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) = onChange.run()
}

/** Tells [onChange] whether a network became available (true) or was lost (false). */
class NetworkCallback(private val onChange: (Boolean) -> Unit) : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) = onChange(true)

    override fun onLost(network: Network) = onChange(false)
}
