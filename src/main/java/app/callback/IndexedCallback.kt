/*
 * Callback that receives a value together with its integer index.
 */
package app.callback

/** Receives a value with its index. */
fun interface IndexedCallback {
    fun onIndexed(index: Int, value: Any?)
}
