/*
 * Supplies a function that returns an empty list for any Android context.
 */
package app.context

import android.content.Context

object ContextCallback : (Context) -> List<Any> {
    override fun invoke(context: Context): List<Any> = emptyList()
}
