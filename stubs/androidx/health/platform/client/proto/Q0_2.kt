// Stand-in for the Health Connect client proto Q0_2 (a record: uid 1, data type 2, time 3), kept as wire fields.
package androidx.health.platform.client.proto

class Q0_2 : a0_2() {
    companion object {
        @JvmStatic fun A(b: ByteArray) = Q0_2().readFrom(b) as Q0_2
    }
}
