/*
 * Wraps single proto messages, and one string list, as StorageResult values whose bytes()
 * serializes the payload. Each class registers a TypedParcelCreator under a number of its own.
 */
package holders

import androidx.health.platform.client.proto.K0_2
import androidx.health.platform.client.proto.O0_2
import androidx.health.platform.client.proto.Q0_2
import androidx.health.platform.client.proto.U0_2
import parcel.TypedParcelCreator
import storage.StorageResult

// Holders of one health proto each, parcelled through StorageResult.

data class ProtoPermissionHolder(val proto: K0_2) : StorageResult() {
    override fun bytes() = proto.toByteArray()
    /**
     * The numbers 15, 16, 17 and 19 tell these holders apart, so each must stay distinct from
     * every other creator number.
     */
    companion object { @JvmField val CREATOR = TypedParcelCreator(15) }
}

data class ProtoGrantHolder(val proto: O0_2) : StorageResult() {
    override fun bytes() = proto.toByteArray()
    companion object { @JvmField val CREATOR = TypedParcelCreator(16) }
}

data class ProtoRecordHolder(val proto: Q0_2) : StorageResult() {
    override fun bytes() = proto.toByteArray()
    companion object { @JvmField val CREATOR = TypedParcelCreator(17) }
}

/** The data points of a U0_2 list. */
data class DataPointListHolder(val dataPoints: List<String>) : StorageResult() {
    /**
     * Builds a new U0_2 on every call, puts the list under key 1 and serializes it.
     */
    override fun bytes() = U0_2().put(1, dataPoints).toByteArray()
    companion object { @JvmField val CREATOR = TypedParcelCreator(19) }
}
