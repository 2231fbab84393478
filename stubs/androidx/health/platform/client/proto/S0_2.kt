// Stand-in for the Health Connect client proto S0_2 (the calling package: package name 1, attribution tag 2, signature 3, verified 4), kept as wire fields.
package androidx.health.platform.client.proto

class S0_2 : a0_2() {
    fun x(): String = string(1) ?: ""

    fun A(): String? = string(2)

    fun y(): String? = string(3)

    fun z(): Boolean = long(4) != 0L

    companion object {
        @JvmStatic fun C(b: ByteArray) = S0_2().readFrom(b) as S0_2

        @JvmStatic fun B() = Y_2(S0_2())

        @JvmStatic fun t(message: S0_2, packageName: String) = message.put(1, packageName)

        @JvmStatic fun u(message: S0_2, attributionTag: String?) = message.put(2, attributionTag)

        @JvmStatic fun v(message: S0_2, signature: String) = message.put(3, signature)

        @JvmStatic fun w(message: S0_2, verified: Boolean) = message.put(4, verified)
    }
}
