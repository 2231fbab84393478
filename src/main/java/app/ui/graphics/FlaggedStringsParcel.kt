package app.ui.graphics

/** Strings with a flag. */
class FlaggedStringsParcel(val strings: List<String?>, val flag: Boolean)
