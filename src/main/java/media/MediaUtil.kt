/*
 * Shares one zero-length array, so an empty buffer needs no allocation of its own.
 */
package media

/** Shared media constants. */
object MediaUtil {
    @JvmField
    val EMPTY_BYTE_ARRAY = ByteArray(0)
}
