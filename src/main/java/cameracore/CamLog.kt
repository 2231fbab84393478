package cameracore

import android.util.Log

/** Camera debug logging. */
object CamLog {
    @JvmStatic
    fun debug(tag: String, message: String) {
        Log.d(tag, message)
    }
}
