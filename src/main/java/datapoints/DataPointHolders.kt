/*
 * Three StorageResult holders whose bytes() serializes their data, each with its own
 * TypedParcelCreator kind.
 */
package datapoints

import androidx.health.platform.client.proto.V0_2
import androidx.health.platform.client.proto.X0
import androidx.health.platform.client.proto.Y0_2
import parcel.TypedParcelCreator
import storage.StorageResult

// Holders of the aggregate and data point protos, parcelled through StorageResult.

data class AggregateProtoHolder(val proto: V0_2) : StorageResult() {
    /**
     * Serializes the held proto as it stands.
     */
    override fun bytes() = proto.toByteArray()
    companion object { @JvmField val CREATOR = TypedParcelCreator(22) }
}

/** The uids of an X0 list. */
data class DataPointUidListHolder(val uids: List<String>) : StorageResult() {
    /**
     * Builds a new X0 and puts uids at 1 rather than keeping a proto, so bytes() rebuilds the
     * message on every call.
     */
    override fun bytes() = X0().put(1, uids).toByteArray()
    companion object { @JvmField val CREATOR = TypedParcelCreator(23) }
}

data class DataPointProtoHolder(val proto: Y0_2) : StorageResult() {
    /**
     * Serializes the held proto as it stands.
     */
    override fun bytes() = proto.toByteArray()
    companion object { @JvmField val CREATOR = TypedParcelCreator(24) }
}
