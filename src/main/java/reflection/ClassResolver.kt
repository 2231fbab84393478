package reflection

import lookup.ClassLookup

/** The class lookup of [ClassLookup] under this name. */
object ClassResolver {
    @JvmStatic
    fun findClass(name: String): Class<*>? = ClassLookup.findClass(name)
}
