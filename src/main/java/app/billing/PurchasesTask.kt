/*
 * Saves the tokens from a finished purchases query into the app's private "billing" preferences.
 */
package app.billing

import android.content.Context

/** Step run when a purchases query of billing-client [version] finishes; kind 1 keeps the subscription tokens. */
class PurchasesTask(@JvmField val version: Int, @JvmField val kind: Int, @JvmField val context: Context) : Runnable {
    /** Purchase tokens the query answered. */
    @JvmField var purchases: List<String> = emptyList()

    override fun run() {
        // Any kind other than 1 throws IllegalArgumentException.
        require(kind == 1) { "Unknown kind: $kind" }
        // The key carries the version, so "subs_v3" is kept apart from "subs_v4". toSet()
        // collapses duplicate tokens.
        context.getSharedPreferences("billing", Context.MODE_PRIVATE).edit()
            .putStringSet("subs_v$version", purchases.toSet()).apply()
    }
}
