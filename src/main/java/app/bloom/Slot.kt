package app.bloom

/** An entry of a fixed-capacity slot table. */
class Slot
