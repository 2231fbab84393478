// Stand-in for the Health Connect client proto S0_2 (the calling package: package name 1, attribution tag 2, signature 3, verified 4), kept as wire fields.
package androidx.health.platform.client.proto

class S0_2 : WireMessage() {
    fun x(): String = string(1) ?: ""

    fun A(): String? = string(2)

    fun y(): String? = string(3)

    fun z(): Boolean = long(4) != 0L

    companion object {
        @JvmStatic fun C(b: ByteArray) = S0_2().readFrom(b) as S0_2
    }
}
