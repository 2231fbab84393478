/*
 * MutableExtras copies another Extras' entries, in their order, into its own LinkedHashMap when
 * built. EmptyExtras has one shared instance whose map starts empty.
 */
package viewmodel

/** View-model creation extras, by key. */
abstract class Extras {
    val map: MutableMap<Any?, Any?> = LinkedHashMap()
}

/** Extras that start as a copy of [initial]. */
class MutableExtras(initial: Extras) : Extras() {
    init {
        map.putAll(initial.map)
    }
}

/** No extras. */
class EmptyExtras private constructor() : Extras() {
    companion object {
        @JvmField
        val instance = EmptyExtras()
    }
}
