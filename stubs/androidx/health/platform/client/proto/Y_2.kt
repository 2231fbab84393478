// Stand-in for protobuf-lite's message builder as bundled in AndroidX Health Connect (androidx.health.platform.client.proto.Y_2).
package androidx.health.platform.client.proto

/** Builds a message in [b]; a message already built is copied before the next change. */
class Y_2(@JvmField var b: a0_2) {
    private var built = false

    /** Copy-on-write, called before each change. */
    fun c() {
        if (built) {
            b = b.copyMessage()
            built = false
        }
    }

    fun a(): a0_2 {
        built = true
        return b
    }
}
