package reflect

import reflection.FieldReader

/** Reflective field access. */
object Reflection {
    /** The value of the field [name] of [target] or of a superclass; null if none or no target. */
    @JvmStatic
    fun readField(target: Any?, name: String): Any? = target?.let { FieldReader.read(it, name) }
}
