package app.surface

/** A link in the camera surface graph; its consumer takes the surface. */
class SurfaceEdge(val surfaceConsumer: Any?)
