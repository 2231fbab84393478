package results

/** A result carrying a code. */
class Result(@JvmField val code: Int)
