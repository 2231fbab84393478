/*
 * The platform-side contract WakelockApiSetup routes incoming keep-screen-on messages to.
 */
package app.wakelock

/** Calls the Flutter side makes on the platform side. */
interface WakelockApi {
    fun setKeepScreenOn(settings: ToggleRequest)

    /** Receiver marker for [WakelockApiSetup.setUp]. */
    companion object
}
