package connectivity

/** Connectivity monitor: its connectivity manager and context. */
class ContextHolder(@JvmField val connectivityManager: Any?, @JvmField val context: Any?)
