package reflect

/** Reflective field access. */
object Reflection {
    /** The value of the field [name] declared on [target]'s class or a superclass; null if none. */
    @JvmStatic
    fun readField(target: Any?, name: String): Any? {
        var type: Class<*>? = target?.javaClass ?: return null
        while (type != null) {
            try {
                return type.getDeclaredField(name).apply { isAccessible = true }.get(target)
            } catch (_: NoSuchFieldException) {
                type = type.superclass
            }
        }
        return null
    }
}
