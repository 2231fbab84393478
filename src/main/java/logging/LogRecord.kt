package logging

/** A log value with no message of its own. */
class LogRecord
