package events

/** One recorded pointer event. */
data class PointerEvent(
    val id: Long,
    val time: Long,
    val pointerId: Int,
    val x: Int,
    val y: Int,
    val type: Int,
    val isActive: Boolean,
    val elements: List<*>?,
    val isFinal: Boolean,
)
