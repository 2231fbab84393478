// Stand-in for the Health Connect client proto U0_2 (a data point list: data points 1), kept as wire fields.
package androidx.health.platform.client.proto

class U0_2 : a0_2() {
    /** The data points. */
    fun u(): List<String> = strings(1)

    companion object {
        @JvmStatic fun w(b: ByteArray) = U0_2().readFrom(b) as U0_2
    }
}
