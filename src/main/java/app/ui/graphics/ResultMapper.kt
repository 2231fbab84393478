/*
 * Turns proto bytes into one of several health holder objects, chosen by the kind fixed at
 * construction. Each call hands the bytes to that kind's static method on its proto class and
 * wraps what comes back. Kind 19 spreads four values read from its message into a
 * CallingPackageInfo, and kinds 20 and 22 wrap a value taken from the returned message rather than
 * the message itself.
 */
package app.ui.graphics

import androidx.health.platform.client.permission.Permission
import androidx.health.platform.client.proto.E0_2
import androidx.health.platform.client.proto.K0_2
import androidx.health.platform.client.proto.O0_2
import androidx.health.platform.client.proto.Q0_2
import androidx.health.platform.client.proto.S0_2
import androidx.health.platform.client.proto.U0_2
import androidx.health.platform.client.proto.V0_2
import androidx.health.platform.client.proto.X0
import androidx.health.platform.client.proto.Y0_2
import caller.CallingPackageInfo
import datapoints.AggregateProtoHolder
import datapoints.DataPointProtoHolder
import datapoints.DataPointUidListHolder
import holders.DataPointListHolder
import holders.ProtoGrantHolder
import holders.ProtoPermissionHolder
import holders.ProtoRecordHolder
import kotlin.jvm.internal.Lambda

/** Builds a health holder from proto bytes; [kind] 15 to 23 follow TypedParcelCreator's cases 14 to 24 in order. */
class ResultMapper(arity: Int, private val kind: Int) : Lambda<Any?>(arity), (ByteArray) -> Any? {
    /**
     * The kind is checked on each call, not at construction, so an unknown kind only fails once
     * bytes arrive.
     */
    override fun invoke(bytes: ByteArray): Any? = when (kind) {
        15 -> Permission(E0_2.w(bytes))
        16 -> ProtoPermissionHolder(K0_2.y(bytes))
        17 -> ProtoGrantHolder(O0_2.w(bytes))
        18 -> ProtoRecordHolder(Q0_2.A(bytes))
        // The four values go to CallingPackageInfo in its constructor order: packageName,
        // attributionTag, packageSignature, signatureVerified.
        19 -> S0_2.C(bytes).let { CallingPackageInfo(it.x(), it.A(), it.y(), it.z()) }
        20 -> DataPointListHolder(U0_2.w(bytes).u())
        21 -> AggregateProtoHolder(V0_2.u(bytes))
        22 -> DataPointUidListHolder(X0.w(bytes).u())
        23 -> DataPointProtoHolder(Y0_2.v(bytes))
        else -> throw IllegalArgumentException("Unknown mapping: $kind")
    }
}
