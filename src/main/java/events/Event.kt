package events

/** An event with its data. */
class Event(@JvmField val data: Any?)
