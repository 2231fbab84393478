/*
 * Reports the outcome of a method-channel call, either as a success value or as an error code.
 */
package app.bridge

/** Result of a method-channel call. */
interface ResultCallback {
    fun success(result: Any?)
    fun error(code: String, message: String?, details: Any?)
}
