package wireframe

import android.graphics.Rect

/** A placeholder block covering [bounds]. */
class Skeleton(val bounds: Rect)
