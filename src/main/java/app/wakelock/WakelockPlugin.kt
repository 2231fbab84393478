/*
 * Keeps the screen on or lets it sleep for the current activity. Engine attach registers this
 * instance as the API handler and creates the activity holder, and engine detach unregisters it
 * and drops the holder. Activity callbacks, including config-change ones, fill and clear the held
 * activity, so setKeepScreenOn works only while an activity is attached.
 */
package app.wakelock

import errors.NoActivityException
import Ea.b_2
import Fa.a_2
import holder.ActivityHolder
import android.app.Activity
import android.view.WindowManager
import s.o0_2

class WakelockPlugin : b_2, WakelockApi, a_2 {
    @JvmField
    var activityHolder: ActivityHolder? = null

    override fun onAttachedToEngine(flutterPluginBinding: Ea.a_2) {
        WakelockApiSetup.setUp(WakelockApi.Companion, flutterPluginBinding.c, this)
        activityHolder = ActivityHolder()
    }

    override fun onDetachedFromEngine(binding: Ea.a_2) {
        // Passing null removes this instance as the handler.
        WakelockApiSetup.setUp(WakelockApi.Companion, binding.c, null)
        activityHolder = null
    }

    override fun onAttachedToActivity(binding: Fa.b_2) {
        activityHolder?.activity = (binding as o0_2).a as Activity?
    }

    override fun onReattachedToActivityForConfigChanges(binding: Fa.b_2) {
        onAttachedToActivity(binding)
    }

    override fun onDetachedFromActivityForConfigChanges() {
        onDetachedFromActivity()
    }

    override fun onDetachedFromActivity() {
        activityHolder?.activity = null
    }

    override fun setKeepScreenOn(settings: ToggleRequest) {
        // Throws NullPointerException outside engine attachment and NoActivityException when no
        // activity is attached.
        val activity = activityHolder!!.activity ?: throw NoActivityException()
        val isKeepScreenOn = activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON != 0
        val keepScreenOn = settings.enable!!
        // Flags change only when the wanted state differs; for example, enable true with the flag
        // already set does nothing.
        if (keepScreenOn) {
            if (!isKeepScreenOn) {
                activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            }
        } else if (isKeepScreenOn) {
            activity.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }
}
