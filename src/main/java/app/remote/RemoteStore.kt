package app.remote

/** Host whose listener receives forwarded events. */
class RemoteStore(@JvmField val listener: Any?)
