/*
 * Reads a field by name through reflection, walking from the object's class up through its
 * superclasses until a class declares the field.
 */
package reflection

object FieldReader {
    /** The value of the named field of [target] or of a superclass; null when there is none. */
    @JvmStatic
    fun read(target: Any, fieldName: String): Any? {
        var c: Class<*>? = target.javaClass
        while (c != null) {
            try {
                // setAccessible lets private fields be read; the first class up the chain that
                // declares the name wins, so a subclass field hides a superclass field of the same
                // name.
                return c.getDeclaredField(fieldName).apply { isAccessible = true }.get(target)
            } catch (e: NoSuchFieldException) {
                // Past Object the superclass is null, which ends the loop and yields null.
                c = c.superclass
            }
        }
        return null
    }
}
