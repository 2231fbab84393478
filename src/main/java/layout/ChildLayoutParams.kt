package layout

import android.view.ViewGroup

/** Layout params of a coordinated child, with the behavior attached to it. */
class ChildLayoutParams(width: Int, height: Int, var behavior: Any? = null) : ViewGroup.LayoutParams(width, height)
