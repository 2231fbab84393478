package host

/** A screen hosting a Flutter engine; the engine is read by reflection, so the field keeps its name. */
open class FlutterHost(private val flutterEngine: Any?)
