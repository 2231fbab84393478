package ui

/** An ARGB colour. */
data class ColorValue(val argb: Int)
