/*
 * Callback for one HTTP request: onSuccess takes the response and onFailed takes the exception.
 */
package app.http

import app.message.HttpResponse

/** Receives the outcome of one HTTP request. */
interface ExtendedRecordParcel {
    fun onSuccess(response: HttpResponse)

    fun onFailed(error: Exception)
}
