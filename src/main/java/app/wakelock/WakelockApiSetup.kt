/*
 * Binds a WakelockApi to one named channel on the messenger, or unbinds it when api is null. Each
 * message goes through codec.b to an argument list, becomes a ToggleRequest for the api, and the
 * answer list is passed through codec.a to reply.
 */
package app.wakelock

import Ia.f
import Ia.w_2

/** Registers a [WakelockApi] on a messenger's channel. */
object WakelockApiSetup {
    const val CHANNEL = "dev.flutter.pigeon.WakelockApi.setKeepScreenOn"

    /**
     * Routes messages on [CHANNEL] to [api], or removes the handler when api is null. A message is
     * the argument list [[enable]]; the reply is [null] on success or [error class, message, null].
     */
    @Suppress("UNUSED_PARAMETER")
    fun setUp(companion: WakelockApi.Companion, messenger: f, api: WakelockApi?) {
        if (api == null) {
            messenger.setMessageHandler(CHANNEL, null)
            return
        }
        val codec = w_2()
        messenger.setMessageHandler(CHANNEL) { message, reply ->
            val answer = try {
                val args = codec.b(message) as List<*>
                // The first argument is itself a list; its first element becomes enable, with null
                // allowed.
                val request = args[0] as List<*>
                api.setKeepScreenOn(ToggleRequest(request[0] as Boolean?))
                listOf(null)
            } catch (e: Throwable) {
                listOf(e.javaClass.simpleName, e.message, null)
            }
            reply.a(codec.a(answer))
        }
    }
}
