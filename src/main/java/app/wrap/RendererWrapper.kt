package app.wrap

/** Wraps a renderer. */
class RendererWrapper(val renderer: Any)
