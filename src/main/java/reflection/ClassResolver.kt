package reflection

/** The class lookup of [lookup.ClassLookup] under this name. */
typealias ClassResolver = lookup.ClassLookup
