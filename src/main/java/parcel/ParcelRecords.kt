/*
 * Declares SafeRecord data classes that list their fields as id-value pairs, either with explicit
 * ids or through inOrder. Each class registers a TypedParcelCreator numbered 0 to 10. These
 * classes live in package parcel, apart from measurement.FlaggedPairParcel and
 * overlay.TimedAuthToken, which share their simple names.
 */
package parcel

import com.google.android.gms.internal.firebase_auth_api.zzair
import com.google.android.gms.internal.firebase_auth_api.zzait
import parcelreader.SafeRecord

// The safe-parcel records that TypedParcelCreator reads; each writer uses the field ids its reader expects.

data class AccountCredentials(
    val uid: String?, val mid: String?, val token: String?, val signInToken: String?, val hasPrevious: Boolean,
) : SafeRecord() {
    /**
     * The ids skip 3, and hasPrevious goes out as id 5 before signInToken as id 6, so the list
     * does not follow constructor order.
     */
    override fun fields() = listOf(1 to uid, 2 to mid, 4 to token, 5 to hasPrevious, 6 to signInToken)
    companion object { @JvmField val CREATOR = TypedParcelCreator(0) }
}

data class TimedStringRecord(val timestamp: Long, val recordUid: String?, val dedupId: String?, val tag: String?) : SafeRecord() {
    /**
     * timestamp comes first in the constructor but goes out as id 3, after the two strings.
     */
    override fun fields() = listOf(1 to recordUid, 2 to dedupId, 3 to timestamp, 4 to tag)
    companion object { @JvmField val CREATOR = TypedParcelCreator(1) }
}

data class SingleStringParcel(val uid: String?) : SafeRecord() {
    /**
     * A single value passed to inOrder.
     */
    override fun fields() = inOrder(uid)
    companion object { @JvmField val CREATOR = TypedParcelCreator(2) }
}

data class TimedAuthToken(val idToken: String?, val accessToken: String?, val expiresIn: Long, val extra: zzair?) : SafeRecord() {
    /**
     * extra is passed to inOrder as the zzair object itself, after the two tokens and expiresIn.
     */
    override fun fields() = inOrder(idToken, accessToken, expiresIn, extra)
    companion object { @JvmField val CREATOR = TypedParcelCreator(3) }
}

data class StringPairParcel(val first: String?, val second: String?) : SafeRecord() {
    override fun fields() = inOrder(first, second)
    companion object { @JvmField val CREATOR = TypedParcelCreator(4) }
}

data class FlaggedPairParcel(val flag1: Boolean, val flag2: Boolean, val first: String?, val second: String?) : SafeRecord() {
    /**
     * Ids start at 2, and the strings come before the flags, the opposite of constructor order.
     */
    override fun fields() = listOf(2 to first, 3 to second, 4 to flag1, 5 to flag2)
    companion object { @JvmField val CREATOR = TypedParcelCreator(5) }
}

data class ExtendedRecordParcel(
    val pk: String?, val ns: String?, val subToken: String?, val accessToken: String?, val b1: Boolean,
    val signInA: String?, val b2: Boolean, val idp: String?, val sid: Int, val mapCode: String?, val email: String?,
) : SafeRecord() {
    /**
     * All eleven values go to inOrder in constructor order, so moving a property changes the order
     * they are passed in.
     */
    override fun fields() = inOrder(pk, ns, subToken, accessToken, b1, signInA, b2, idp, sid, mapCode, email)
    companion object { @JvmField val CREATOR = TypedParcelCreator(6) }
}

/** A record without fields. */
class EmptyParcel : SafeRecord() {
    /**
     * Lists no fields at all.
     */
    override fun fields() = emptyList<Pair<Int, Any?>>()
    companion object { @JvmField val CREATOR = TypedParcelCreator(7) }
}

data class TokenParcel(
    val accessToken: String?, val userToken: String?, val ns: String?, val authInfo: zzait?,
    val providerId: String?, val challenge: String?, val relyingParty: String?,
) : SafeRecord() {
    /**
     * authInfo passes through inOrder as a zzait object, between ns and providerId.
     */
    override fun fields() = inOrder(accessToken, userToken, ns, authInfo, providerId, challenge, relyingParty)
    companion object { @JvmField val CREATOR = TypedParcelCreator(8) }
}

data class FlaggedStringsParcel(val label: String?, val v1: String?, val v2: String?, val v3: String?, val flag: Boolean) : SafeRecord() {
    /**
     * The flag is passed last, after the label and the three strings.
     */
    override fun fields() = inOrder(label, v1, v2, v3, flag)
    companion object { @JvmField val CREATOR = TypedParcelCreator(9) }
}

data class SingleStringWrapper(val value: String?) : SafeRecord() {
    /**
     * Same shape as SingleStringParcel, but registered under creator number 10 instead of 2.
     */
    override fun fields() = inOrder(value)
    companion object { @JvmField val CREATOR = TypedParcelCreator(10) }
}
