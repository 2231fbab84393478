package app.orientation

import wireframe.WireframeMapper

/** Maps lists of captured elements. */
object ListConverter {
    /** Each element mapped by [mapper]; null results are kept only when [keepNulls]. */
    @JvmStatic
    fun convert(list: List<*>, mapper: WireframeMapper, keepNulls: Boolean): List<*>? =
        list.map { mapper.map(it) }.filter { keepNulls || it != null }
}
