// Stand-in for the Health Connect client proto K0_2 (a permission request: permission names 1), kept as wire fields.
package androidx.health.platform.client.proto

class K0_2 : a0_2() {
    companion object {
        @JvmStatic fun y(b: ByteArray) = K0_2().readFrom(b) as K0_2
    }
}
