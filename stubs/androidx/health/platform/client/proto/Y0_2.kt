// Stand-in for the Health Connect client proto Y0_2 (a data point: uid 1, data type 2, time 3), kept as wire fields.
package androidx.health.platform.client.proto

class Y0_2 : a0_2() {
    companion object {
        @JvmStatic fun v(b: ByteArray) = Y0_2().readFrom(b) as Y0_2
    }
}
