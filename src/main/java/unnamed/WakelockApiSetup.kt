package unnamed

import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.StandardMessageCodec

/** Registers a [WakelockApi] on a messenger's channel. */
object WakelockApiSetup {
    const val CHANNEL = "dev.flutter.pigeon.WakelockApi.setKeepScreenOn"

    /**
     * Routes messages on [CHANNEL] to [api], or removes the handler when api is null. A message is
     * the argument list [[enable]]; the reply is [null] on success or [error class, message, null].
     */
    @Suppress("UNUSED_PARAMETER")
    fun setUp(companion: WakelockApi.Companion, messenger: BinaryMessenger, api: WakelockApi?) {
        if (api == null) {
            messenger.setMessageHandler(CHANNEL, null)
            return
        }
        val codec = StandardMessageCodec.INSTANCE
        messenger.setMessageHandler(CHANNEL) { message, reply ->
            val answer = try {
                val args = codec.decodeMessage(message) as List<*>
                val request = args[0] as List<*>
                api.setKeepScreenOn(ToggleRequest(request[0] as Boolean?))
                listOf(null)
            } catch (e: Throwable) {
                listOf(e.javaClass.simpleName, e.message, null)
            }
            reply.reply(codec.encodeMessage(answer))
        }
    }
}
