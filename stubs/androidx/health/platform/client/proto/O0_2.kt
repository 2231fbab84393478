// Stand-in for the Health Connect client proto O0_2 (a permission grant: package 1, permission 2, granted 3), kept as wire fields.
package androidx.health.platform.client.proto

class O0_2 : a0_2() {
    companion object {
        @JvmStatic fun w(b: ByteArray) = O0_2().readFrom(b) as O0_2
    }
}
