// Stand-in for Health Connect's calling-app proto (androidx.health.platform.client.proto.S0_2).
package androidx.health.platform.client.proto

/** Calling package: 1 package name, 2 attribution tag, 3 signature, 4 signature verified. */
class S0_2 : a0_2() {
    companion object {
        @JvmStatic
        fun B() = Y_2(S0_2())

        @JvmStatic
        fun t(message: S0_2, packageName: String) = message.fields.put(1, packageName)

        @JvmStatic
        fun u(message: S0_2, attributionTag: String) = message.fields.put(2, attributionTag)

        @JvmStatic
        fun v(message: S0_2, signature: ByteArray) = message.fields.put(3, signature)

        @JvmStatic
        fun w(message: S0_2, verified: Boolean) = message.fields.put(4, verified)
    }
}
