package app.wakelock

/** Asks to keep the screen on ([enable] true) or let it turn off (false). */
class ToggleRequest(@JvmField val enable: Boolean?)
