package ids

/** A 96-bit id as three 32-bit words. */
class TripleId(val high: Int, val middle: Int, val low: Int)
