package errors

/** Thrown when a call needs an activity and none is attached. */
class NoActivityException : RuntimeException("No activity is attached")
