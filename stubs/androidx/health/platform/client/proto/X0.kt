// Stand-in for the Health Connect client proto X0 (a data point uid list: uids 1), kept as wire fields.
package androidx.health.platform.client.proto

class X0 : a0_2() {
    /** The uids. */
    fun u(): List<String> = strings(1)

    companion object {
        @JvmStatic fun w(b: ByteArray) = X0().readFrom(b) as X0
    }
}
