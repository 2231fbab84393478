package app.bundle

/** Metadata of a loaded bundle. */
data class BundleInfo(val id: String)
