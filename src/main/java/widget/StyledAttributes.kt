package widget

import android.content.res.TypedArray

/** Wraps the typed array an obtainStyledAttributes call returned. */
class StyledAttributes(@JvmField val typedArray: TypedArray)
