package frames

import android.graphics.Bitmap

/** A decoded frame; its bitmap is recycled when the frame is dropped. */
class Frame(@JvmField val bitmap: Bitmap)
