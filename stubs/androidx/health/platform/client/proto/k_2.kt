// Stand-in for protobuf's CodedOutputStream as bundled in AndroidX Health Connect (androidx.health.platform.client.proto.k_2).
package androidx.health.platform.client.proto

/** Writes encoded bytes into the first [limit] bytes of [buffer]. */
class k_2(private val buffer: ByteArray, private val limit: Int) {
    private var pos = 0

    fun write(bytes: ByteArray) {
        // Running out of space fails with IllegalStateException in this stub, where protobuf
        // throws its OutOfSpaceException.
        check(pos + bytes.size <= limit) { "Out of space" }
        bytes.copyInto(buffer, pos)
        pos += bytes.size
    }

    /** Fails unless exactly the whole space was written. */
    fun S() = check(pos == limit) { "Did not write as much data as expected." }
}
