// Stand-in for Health Connect's error proto (androidx.health.platform.client.proto.O_2).
package androidx.health.platform.client.proto

/** Request error: 1 code, 2 message. */
class O_2 : a0_2() {
    companion object {
        @JvmStatic
        fun y() = Y_2(O_2())

        @JvmStatic
        fun t(message: O_2, code: Int) = message.put(1, code)

        @JvmStatic
        fun u(message: O_2, text: String) = message.put(2, text)
    }
}
