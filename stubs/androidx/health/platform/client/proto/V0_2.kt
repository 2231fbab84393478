// Stand-in for the Health Connect client proto V0_2 (an aggregate: metric 1, value 2), kept as wire fields.
package androidx.health.platform.client.proto

class V0_2 : a0_2() {
    companion object {
        @JvmStatic fun u(b: ByteArray) = V0_2().readFrom(b) as V0_2
    }
}
