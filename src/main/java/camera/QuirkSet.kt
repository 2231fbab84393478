package camera

/** The quirks that apply to a device, looked up by class. */
class QuirkSet(private val quirks: List<Any>) {
    /** The first quirk of [type], or null when absent. */
    fun <T> get(type: Class<T>): T? = quirks.firstOrNull { type.isInstance(it) }?.let(type::cast)
}
