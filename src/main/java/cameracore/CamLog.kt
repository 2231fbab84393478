/*
 * Forwards the tag and message unchanged to z.c_2.n, callable from Java as a static.
 */
package cameracore

/** Camera debug logging, through the camera logger. */
object CamLog {
    @JvmStatic
    fun debug(tag: String, message: String) = z.c_2.n(tag, message)
}
