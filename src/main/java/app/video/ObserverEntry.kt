package app.video

/** One observer's subscription. */
class ObserverEntry(val observer: Any?)
