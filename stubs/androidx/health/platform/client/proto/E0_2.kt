// Stand-in for the Health Connect client proto E0_2 (a permission: data type 1, access type 2), kept as wire fields.
package androidx.health.platform.client.proto

class E0_2 : a0_2() {
    companion object {
        @JvmStatic fun w(b: ByteArray) = E0_2().readFrom(b) as E0_2
    }
}
