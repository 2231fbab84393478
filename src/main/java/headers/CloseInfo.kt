/*
 * Holds a numeric close status and an optional description, where zero means success.
 */
package headers

/** A close status: code 0 is OK. */
class CloseInfo(@JvmField val code: Int, @JvmField val description: String?) {
    fun isOk(): Boolean = code == 0

    override fun toString() = "CloseInfo{code=$code, description=$description}"
}
