package app.capture

/** The view-group descriptor under the name Kotlin handlers extend. */
typealias ViewGroupHandler = viewtype.ViewGroupType

/** Vico chart views are handled by the root descriptor. */
typealias ChartViewType = handlers.ViewHandler

/** ImageButton derives from ImageView, so its base is the image family. */
typealias ButtonBaseHandler = ImageViewType

/** A switch is a compound button, whose parts come first. */
typealias PartsHandler = CompoundButtonType
