package filter

/** Bloom filter parameters that break its rules. */
class InvalidBloomFilterException(message: String) : Exception(message)
