package devicecompat

import android.os.Handler

/** The handler camera callbacks run on; null means the caller's looper. */
class HandlerWrapper(val handler: Handler?)
