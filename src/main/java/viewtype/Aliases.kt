/*
 * Two more names for handlers.ViewHandler that Kotlin code can use anywhere in its place.
 */
package viewtype

/** The root descriptor under other names. */
typealias BasicViewType = handlers.ViewHandler

typealias RenderableViewType = handlers.ViewHandler
