/*
 * Reports an exception to a result as an error coded by the simple name of its class, with its
 * message.
 */
package app.result

import app.bridge.ResultCallback

/** Sends errors to method-channel results. */
object ResultErrors {
    @JvmStatic
    fun fail(result: ResultCallback, e: Exception) {
        result.error(e.javaClass.simpleName, e.message, null)
    }
}
