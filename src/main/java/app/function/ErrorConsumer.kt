/*
 * A functional callback that receives a Throwable and can be written as a lambda.
 */
package app.function

/** Receives an error. */
fun interface ErrorConsumer {
    fun accept(error: Throwable)
}
