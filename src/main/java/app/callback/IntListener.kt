/*
 * Single-method callback that receives one int value.
 */
package app.callback

/** Receives an int. */
fun interface IntListener {
    fun onValue(value: Int)
}
