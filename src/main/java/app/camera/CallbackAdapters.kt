package app.camera

/** Holds a camera capture-session callback. */
class CaptureCallbackAdapter(@JvmField val callback: Any?)

/** Holds a camera device state callback. */
class StateCallbackAdapter(@JvmField val callback: Any?)
