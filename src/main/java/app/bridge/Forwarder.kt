package app.bridge

/** Wraps the callback events are forwarded to. */
class Forwarder(@JvmField val target: Any?)
