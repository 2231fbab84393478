/*
 * Rebuilds objects from an Android Parcel for many unrelated types, choosing the type by the
 * integer given to the constructor. Most types are read as a length-bounded record:
 * Logger.readHeader gives an end position, then each field header is read, matched on its low 16
 * bits and decoded, or skipped when unknown, until the read position reaches that end. The types
 * in cases 14 to 24 that branch on storage read a leading storage int instead: 0 means an inline
 * byte array parsed into a proto-backed holder, and 1 hands the parcel to StorageAccessor.read. A
 * few cases read fixed-order values or delegate to a constructor that takes the Parcel. newArray
 * must list the same types as createFromParcel for each value of which, so that arrays and
 * elements agree.
 */
package parcel

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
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
import bundle.BundleParcel
import backed.ParcelBackedRecord
import com.google.android.gms.internal.firebase_auth_api.zzair
import com.google.android.gms.internal.firebase_auth_api.zzait
import com.google.firebase.perf.metrics.Trace
import datapoints.AggregateProtoHolder
import datapoints.DataPointProtoHolder
import datapoints.DataPointUidListHolder
import entries.IntStringRecord
import entries.StringPairRecord
import caller.CallingPackageInfo
import holders.DataPointListHolder
import holders.ProtoGrantHolder
import holders.ProtoPermissionHolder
import holders.ProtoRecordHolder
import io.flutter.view.g_2
import app.ui.graphics.ResultMapper
import objects.ParcelBackedObject
import pairs.IntStringPair
import parcelreader.Logger
import payload.ParcelPayload
import records.StringListRecord
import storage.StorageAccessor
import storage.StorageResult
import timed.IntLongStringRecord

// One creator shared by many parcelable types; [which] selects the type.
class TypedParcelCreator(val which: Int) : Parcelable.Creator<Any?> {

    /**
     * Gets its result from a single when on which, decided once per instance, so one creator
     * always yields the same type. Every branch reads from the parcel's current position and
     * leaves it after the data it used. Callers that read several values in a row depend on that.
     * Any which outside 0 to 28, negatives included, falls to the last branch.
     */
    override fun createFromParcel(parcel: Parcel): Any? {
        return when (which) {
            // Shows the record pattern repeated by most branches: a field may appear in any order
            // or be absent, and an absent field keeps its initial value here (null for strings,
            // false for hasPrev). A field id seen twice is assigned twice, and the later value
            // wins.
            0 -> { // AccountCredentials
                // The value from readHeader is used only as the position where this record stops;
                // the loop below compares the parcel position against it.
                Logger.readHeader(parcel).let { end ->
                    var uid: String? = null
                    var mid: String? = null
                    var tok: String? = null
                    var sigInToken: String? = null
                    var hasPrev = false
                    while (parcel.dataPosition() < end) {
                        val header = parcel.readInt()
                        when (header.toChar()) {
                            '\u0001' -> uid = Logger.readString(header, parcel)
                            '\u0002' -> mid = Logger.readString(header, parcel)
                            '\u0004' -> tok = Logger.readString(header, parcel)
                            '\u0005' -> hasPrev = Logger.readBoolean(header, parcel)
                            '\u0006' -> sigInToken = Logger.readString(header, parcel)
                            else -> Logger.skipField(header, parcel)
                        }
                    }
                    // Runs only after the loop exits, which happens once dataPosition is no longer
                    // below end.
                    Logger.checkEnd(end, parcel)
                    // The constructor order follows the declared parameters, not the field ids;
                    // sigInToken (id 6) comes before hasPrev (id 5).
                    AccountCredentials(uid, mid, tok, sigInToken, hasPrev)
                }
            }

            // If id 3 is missing, ts stays 0L, so a zero timestamp cannot be told apart from an
            // absent one.
            1 -> { // TimedStringRecord
                Logger.readHeader(parcel).let { end ->
                    var recordUid: String? = null
                    var dedupId: String? = null
                    var ts = 0L
                    var tag: String? = null
                    while (parcel.dataPosition() < end) {
                        val header = parcel.readInt()
                        when (header.toChar()) {
                            '\u0001' -> recordUid = Logger.readString(header, parcel)
                            '\u0002' -> dedupId = Logger.readString(header, parcel)
                            '\u0003' -> ts = Logger.readLong(header, parcel)
                            '\u0004' -> tag = Logger.readString(header, parcel)
                            else -> Logger.skipField(header, parcel)
                        }
                    }
                    Logger.checkEnd(end, parcel)
                    // ts is passed first even though it is field id 3, so reordering these
                    // arguments would misassign values.
                    TimedStringRecord(ts, recordUid, dedupId, tag)
                }
            }

            // Only id 1 is kept; every other field is skipped, so an empty record yields
            // SingleStringParcel(null).
            2 -> { // SingleStringParcel
                Logger.readHeader(parcel).let { end ->
                    var uid: String? = null
                    while (parcel.dataPosition() < end) {
                        val header = parcel.readInt()
                        if (header.toChar() == '\u0001') uid = Logger.readString(header, parcel)
                        else Logger.skipField(header, parcel)
                    }
                    Logger.checkEnd(end, parcel)
                    SingleStringParcel(uid)
                }
            }

            // Field 4 is a nested parcelable decoded through zzair.CREATOR. exp defaults to 0L
            // when id 3 is absent.
            3 -> { // TimedAuthToken
                Logger.readHeader(parcel).let { end ->
                    var idTok: String? = null
                    var accTok: String? = null
                    var exp = 0L
                    var extra: zzair? = null
                    while (parcel.dataPosition() < end) {
                        val header = parcel.readInt()
                        when (header.toChar()) {
                            '\u0001' -> idTok = Logger.readString(header, parcel)
                            '\u0002' -> accTok = Logger.readString(header, parcel)
                            '\u0003' -> exp = Logger.readLong(header, parcel)
                            '\u0004' -> extra = Logger.readParcelable(parcel, header, zzair.CREATOR)
                            else -> Logger.skipField(header, parcel)
                        }
                    }
                    Logger.checkEnd(end, parcel)
                    TimedAuthToken(idTok, accTok, exp, extra)
                }
            }

            // With no fields present, both strings stay null, giving StringPairParcel(null, null).
            4 -> { // StringPairParcel
                Logger.readHeader(parcel).let { end ->
                    var first: String? = null
                    var second: String? = null
                    while (parcel.dataPosition() < end) {
                        val header = parcel.readInt()
                        when (header.toChar()) {
                            '\u0001' -> first = Logger.readString(header, parcel)
                            '\u0002' -> second = Logger.readString(header, parcel)
                            else -> Logger.skipField(header, parcel)
                        }
                    }
                    Logger.checkEnd(end, parcel)
                    StringPairParcel(first, second)
                }
            }

            // Ids start at 2 here, so a field with id 1 is treated as unknown and skipped.
            5 -> { // FlaggedPairParcel
                Logger.readHeader(parcel).let { end ->
                    var first: String? = null
                    var second: String? = null
                    var flag1 = false
                    var flag2 = false
                    while (parcel.dataPosition() < end) {
                        val header = parcel.readInt()
                        when (header.toChar()) {
                            '\u0002' -> first = Logger.readString(header, parcel)
                            '\u0003' -> second = Logger.readString(header, parcel)
                            '\u0004' -> flag1 = Logger.readBoolean(header, parcel)
                            '\u0005' -> flag2 = Logger.readBoolean(header, parcel)
                            else -> Logger.skipField(header, parcel)
                        }
                    }
                    Logger.checkEnd(end, parcel)
                    // The two flags (ids 4 and 5) come before the strings (ids 2 and 3) in the
                    // constructor call.
                    FlaggedPairParcel(flag1, flag2, first, second)
                }
            }

            // Reads eleven ids, 1 through 11. The escapes '\b', '\t' and '\n' are the characters
            // U+0008, U+0009 and U+000A, so they match ids 8, 9 and 10.
            6 -> { // ExtendedRecordParcel
                Logger.readHeader(parcel).let { end ->
                    var pk: String? = null
                    var ns: String? = null
                    var subTok: String? = null
                    var accTok: String? = null
                    var b1 = false
                    var sigInA: String? = null
                    var b2 = false
                    var idp: String? = null
                    // sid is the only int field; it stays 0 when id 9 is absent.
                    var sid = 0
                    var mapCode: String? = null
                    var email: String? = null
                    while (parcel.dataPosition() < end) {
                        val header = parcel.readInt()
                        when (header.toChar()) {
                            '\u0001' -> pk = Logger.readString(header, parcel)
                            '\u0002' -> ns = Logger.readString(header, parcel)
                            '\u0003' -> subTok = Logger.readString(header, parcel)
                            '\u0004' -> accTok = Logger.readString(header, parcel)
                            '\u0005' -> b1 = Logger.readBoolean(header, parcel)
                            '\u0006' -> sigInA = Logger.readString(header, parcel)
                            '\u0007' -> b2 = Logger.readBoolean(header, parcel)
                            '\b' -> idp = Logger.readString(header, parcel)
                            '\t' -> sid = Logger.readInt(header, parcel)
                            '\n' -> mapCode = Logger.readString(header, parcel)
                            '\u000b' -> email = Logger.readString(header, parcel)
                            else -> Logger.skipField(header, parcel)
                        }
                    }
                    Logger.checkEnd(end, parcel)
                    // The arguments follow field-id order 1 to 11, so a new field must be added
                    // both to the when and in the matching constructor position.
                    ExtendedRecordParcel(pk, ns, subTok, accTok, b1, sigInA, b2, idp, sid, mapCode, email)
                }
            }

            // Every field goes to skipField, so the loop only moves the position to the record end
            // before EmptyParcel is built with no data.
            7 -> { // EmptyParcel
                Logger.readHeader(parcel).let { end ->
                    while (parcel.dataPosition() < end) {
                        val header = parcel.readInt()
                        Logger.skipField(header, parcel)
                    }
                    Logger.checkEnd(end, parcel)
                    EmptyParcel()
                }
            }

            // Id 4 is decoded as a nested parcelable through zzait.CREATOR. The other six ids are
            // strings that stay null when absent.
            8 -> { // TokenParcel
                Logger.readHeader(parcel).let { end ->
                    var aTok: String? = null
                    var uTok: String? = null
                    var ns: String? = null
                    var authInfo: zzait? = null
                    var provId: String? = null
                    var chal: String? = null
                    var rel: String? = null
                    while (parcel.dataPosition() < end) {
                        val header = parcel.readInt()
                        when (header.toChar()) {
                            '\u0001' -> aTok = Logger.readString(header, parcel)
                            '\u0002' -> uTok = Logger.readString(header, parcel)
                            '\u0003' -> ns = Logger.readString(header, parcel)
                            '\u0004' -> authInfo = Logger.readParcelable(parcel, header, zzait.CREATOR)
                            '\u0005' -> provId = Logger.readString(header, parcel)
                            '\u0006' -> chal = Logger.readString(header, parcel)
                            '\u0007' -> rel = Logger.readString(header, parcel)
                            else -> Logger.skipField(header, parcel)
                        }
                    }
                    Logger.checkEnd(end, parcel)
                    TokenParcel(aTok, uTok, ns, authInfo, provId, chal, rel)
                }
            }

            // The boolean at id 5 defaults to false; the four strings keep their id order in the
            // constructor.
            9 -> { // FlaggedStringsParcel
                Logger.readHeader(parcel).let { end ->
                    var lbl: String? = null
                    var v1: String? = null
                    var v2: String? = null
                    var v3: String? = null
                    var flag = false
                    while (parcel.dataPosition() < end) {
                        val header = parcel.readInt()
                        when (header.toChar()) {
                            '\u0001' -> lbl = Logger.readString(header, parcel)
                            '\u0002' -> v1 = Logger.readString(header, parcel)
                            '\u0003' -> v2 = Logger.readString(header, parcel)
                            '\u0004' -> v3 = Logger.readString(header, parcel)
                            '\u0005' -> flag = Logger.readBoolean(header, parcel)
                            else -> Logger.skipField(header, parcel)
                        }
                    }
                    Logger.checkEnd(end, parcel)
                    FlaggedStringsParcel(lbl, v1, v2, v3, flag)
                }
            }

            // Decoded the same way as case 2 but built into SingleStringWrapper, so the two cases
            // cannot be merged without changing the result type.
            10 -> { // SingleStringWrapper
                Logger.readHeader(parcel).let { end ->
                    var str: String? = null
                    while (parcel.dataPosition() < end) {
                        val header = parcel.readInt()
                        if (header.toChar() == '\u0001') str = Logger.readString(header, parcel)
                        else Logger.skipField(header, parcel)
                    }
                    Logger.checkEnd(end, parcel)
                    SingleStringWrapper(str)
                }
            }

            // The bundle lives at id 2. Id 1 and all others are skipped, so bundle is null if id 2
            // never appears.
            11 -> { // BundleParcel
                Logger.readHeader(parcel).let { end ->
                    var bundle: Bundle? = null
                    while (parcel.dataPosition() < end) {
                        val header = parcel.readInt()
                        if (header.toChar() == '\u0002') bundle = Logger.readBundle(header, parcel)
                        else Logger.skipField(header, parcel)
                    }
                    Logger.checkEnd(end, parcel)
                    BundleParcel(bundle)
                }
            }

            // ParcelBackedObject reads its own fields from the parcel, so the layout is defined by
            // that class rather than by a header loop.
            12 -> ParcelBackedObject(parcel)

            // Passes the parcel straight to the Trace constructor along with false.
            13 -> Trace(parcel, false)

            // The first int selects how the payload is stored, and the branch taken decides the
            // type returned: a Permission for 0, a StorageResult for 1.
            14 -> { // Permission
                when (val storage = parcel.readInt()) {
                    // createByteArray returns null when the written length is negative, and then
                    // this branch returns null without calling the parser.
                    0 -> parcel.createByteArray()?.let { arr ->
                        Permission(E0_2.w(arr))
                    }

                    // Storage 1 delegates to StorageAccessor.read with ResultMapper(1, 15). The
                    // result is cast to StorageResult?, so null passes through but any other type
                    // throws ClassCastException.
                    1 -> StorageAccessor.read(
                        parcel,
                        ResultMapper(1, 15),
                    ) as StorageResult?

                    else -> throw IllegalArgumentException(g_2.f(storage, "Unknown storage: "))
                }
            }

            // Same storage switch as case 14, but inline bytes are parsed with K0_2.y and the
            // storage-1 path passes ResultMapper(1, 16).
            15 -> { // ProtoPermissionHolder
                when (val storage = parcel.readInt()) {
                    0 -> parcel.createByteArray()?.let { arr ->
                        ProtoPermissionHolder(K0_2.y(arr))
                    }

                    1 -> StorageAccessor.read(
                        parcel,
                        ResultMapper(1, 16),
                    ) as StorageResult?

                    else -> throw IllegalArgumentException(g_2.f(storage, "Unknown storage: "))
                }
            }

            // Same storage switch; inline bytes are parsed with O0_2.w, and the storage-1 path
            // passes ResultMapper(1, 17).
            16 -> { // ProtoGrantHolder
                when (val storage = parcel.readInt()) {
                    0 -> parcel.createByteArray()?.let { arr ->
                        ProtoGrantHolder(O0_2.w(arr))
                    }

                    1 -> StorageAccessor.read(
                        parcel,
                        ResultMapper(1, 17),
                    ) as StorageResult?

                    else -> throw IllegalArgumentException(g_2.f(storage, "Unknown storage: "))
                }
            }

            // Same storage switch; inline bytes are parsed with Q0_2.A, and the storage-1 path
            // passes ResultMapper(1, 18).
            17 -> { // ProtoRecordHolder
                when (val storage = parcel.readInt()) {
                    0 -> parcel.createByteArray()?.let { arr ->
                        ProtoRecordHolder(Q0_2.A(arr))
                    }

                    1 -> StorageAccessor.read(
                        parcel,
                        ResultMapper(1, 18),
                    ) as StorageResult?

                    else -> throw IllegalArgumentException(g_2.f(storage, "Unknown storage: "))
                }
            }

            // Inline bytes are parsed once with S0_2.C. Four values from the parsed proto then
            // fill CallingPackageInfo in the order x, A, y, z.
            18 -> { // CallingPackageInfo
                when (val storage = parcel.readInt()) {
                    0 -> parcel.createByteArray()?.let { arr ->
                        S0_2.C(arr).let { proto ->
                            CallingPackageInfo(proto.x(), proto.A(), proto.y(), proto.z())
                        }
                    }

                    // The storage-1 path here passes ResultMapper(1, 19).
                    1 -> StorageAccessor.read(
                        parcel,
                        ResultMapper(1, 19),
                    ) as StorageResult?

                    else -> throw IllegalArgumentException(g_2.f(storage, "Unknown storage: "))
                }
            }

            // U0_2.w parses the bytes, and u() on the result supplies the argument to
            // DataPointListHolder. The storage-1 path passes ResultMapper(1, 20).
            19 -> { // DataPointListHolder
                when (val storage = parcel.readInt()) {
                    0 -> parcel.createByteArray()?.let { arr ->
                        DataPointListHolder(U0_2.w(arr).u())
                    }

                    1 -> StorageAccessor.read(
                        parcel,
                        ResultMapper(1, 20),
                    ) as StorageResult?

                    else -> throw IllegalArgumentException(g_2.f(storage, "Unknown storage: "))
                }
            }

            // Reads three values in a fixed order with no header or end position, so the writer
            // must use exactly this order. The final int becomes true for any nonzero value, for
            // example 1 or -1.
            20 -> { // StringListRecord
                StringListRecord(
                    parcel.readString(),
                    parcel.createStringArrayList(),
                    parcel.readInt() != 0,
                )
            }

            // ParcelPayload consumes its own data from the parcel.
            21 -> ParcelPayload(parcel)

            // Inline bytes are parsed with V0_2.u. The storage-1 path passes ResultMapper(1, 21),
            // which does not follow which + 1 as cases 14 to 19 do; each pair stays with its own
            // case.
            22 -> { // AggregateProtoHolder
                when (val storage = parcel.readInt()) {
                    0 -> parcel.createByteArray()?.let { arr ->
                        AggregateProtoHolder(V0_2.u(arr))
                    }

                    1 -> StorageAccessor.read(
                        parcel,
                        ResultMapper(1, 21),
                    ) as StorageResult?

                    else -> throw IllegalArgumentException(g_2.f(storage, "Unknown storage: "))
                }
            }

            // X0.w parses the bytes, and u() on the parsed value supplies the argument to
            // DataPointUidListHolder. The storage-1 path passes ResultMapper(1, 22).
            23 -> { // DataPointUidListHolder
                when (val storage = parcel.readInt()) {
                    0 -> parcel.createByteArray()?.let { arr ->
                        DataPointUidListHolder(X0.w(arr).u())
                    }

                    1 -> StorageAccessor.read(
                        parcel,
                        ResultMapper(1, 22),
                    ) as StorageResult?

                    else -> throw IllegalArgumentException(g_2.f(storage, "Unknown storage: "))
                }
            }

            // Inline bytes are parsed with Y0_2.v, and the storage-1 path passes ResultMapper(1,
            // 23).
            24 -> { // DataPointProtoHolder
                when (val storage = parcel.readInt()) {
                    0 -> parcel.createByteArray()?.let { arr ->
                        DataPointProtoHolder(Y0_2.v(arr))
                    }

                    1 -> StorageAccessor.read(
                        parcel,
                        ResultMapper(1, 23),
                    ) as StorageResult?

                    else -> throw IllegalArgumentException(g_2.f(storage, "Unknown storage: "))
                }
            }

            25 -> { // IntStringPair
                // The string is read before the int because that is the order in the parcel. The
                // constructor takes them the other way round. A null string throws
                // NullPointerException here, before the int is read.
                val text = parcel.readString()!!
                IntStringPair(parcel.readInt(), text)
            }

            // Header record with a key at id 1 and a value at id 2; either stays null if absent.
            26 -> { // StringPairRecord
                Logger.readHeader(parcel).let { end ->
                    var key: String? = null
                    var value: String? = null
                    while (parcel.dataPosition() < end) {
                        val header = parcel.readInt()
                        when (header.toChar()) {
                            '\u0001' -> key = Logger.readString(header, parcel)
                            '\u0002' -> value = Logger.readString(header, parcel)
                            else -> Logger.skipField(header, parcel)
                        }
                    }
                    Logger.checkEnd(end, parcel)
                    StringPairRecord(key, value)
                }
            }

            // mode defaults to 0 when id 2 is absent, and name to null when id 1 is absent.
            27 -> { // IntStringRecord
                Logger.readHeader(parcel).let { end ->
                    var name: String? = null
                    var mode = 0
                    while (parcel.dataPosition() < end) {
                        val header = parcel.readInt()
                        when (header.toChar()) {
                            '\u0001' -> name = Logger.readString(header, parcel)
                            '\u0002' -> mode = Logger.readInt(header, parcel)
                            else -> Logger.skipField(header, parcel)
                        }
                    }
                    Logger.checkEnd(end, parcel)
                    IntStringRecord(name, mode)
                }
            }

            // ParcelBackedRecord reads its own layout from the parcel.
            28 -> ParcelBackedRecord(parcel)

            else -> { // IntLongStringRecord
                // Reached for 29 and for every value not matched above, so an unexpected which
                // still decodes as IntLongStringRecord. The three int fields default to 0 and
                // epoch to 0L.
                Logger.readHeader(parcel).let { end ->
                    var id = 0
                    var epoch = 0L
                    var alpha: String? = null
                    var extra1 = 0
                    var extra2 = 0
                    var omega: String? = null
                    while (parcel.dataPosition() < end) {
                        val header = parcel.readInt()
                        when (header.toChar()) {
                            '\u0001' -> id = Logger.readInt(header, parcel)
                            '\u0002' -> epoch = Logger.readLong(header, parcel)
                            '\u0003' -> alpha = Logger.readString(header, parcel)
                            '\u0004' -> extra1 = Logger.readInt(header, parcel)
                            '\u0005' -> extra2 = Logger.readInt(header, parcel)
                            '\u0006' -> omega = Logger.readString(header, parcel)
                            else -> Logger.skipField(header, parcel)
                        }
                    }
                    Logger.checkEnd(end, parcel)
                    // The arguments follow field-id order 1 to 6, matching the reads above.
                    IntLongStringRecord(id, epoch, alpha, extra1, extra2, omega)
                }
            }
        }
    }

    /**
     * Maps which to the same types as createFromParcel, including the else fallback. The unchecked
     * cast works at runtime because JVM arrays are covariant. Storing an element of another type
     * into the result throws ArrayStoreException, so the two when blocks must stay in step. A
     * negative size throws NegativeArraySizeException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<Any?> = when (which) {
        0 -> arrayOfNulls<AccountCredentials>(size) as Array<Any?>
        1 -> arrayOfNulls<TimedStringRecord>(size) as Array<Any?>
        2 -> arrayOfNulls<SingleStringParcel>(size) as Array<Any?>
        3 -> arrayOfNulls<TimedAuthToken>(size) as Array<Any?>
        4 -> arrayOfNulls<StringPairParcel>(size) as Array<Any?>
        5 -> arrayOfNulls<FlaggedPairParcel>(size) as Array<Any?>
        6 -> arrayOfNulls<ExtendedRecordParcel>(size) as Array<Any?>
        7 -> arrayOfNulls<EmptyParcel>(size) as Array<Any?>
        8 -> arrayOfNulls<TokenParcel>(size) as Array<Any?>
        9 -> arrayOfNulls<FlaggedStringsParcel>(size) as Array<Any?>
        10 -> arrayOfNulls<SingleStringWrapper>(size) as Array<Any?>
        11 -> arrayOfNulls<BundleParcel>(size) as Array<Any?>
        12 -> arrayOfNulls<ParcelBackedObject>(size) as Array<Any?>
        13 -> arrayOfNulls<Trace>(size) as Array<Any?>
        // For 14, the array is typed Permission even though storage 1 in createFromParcel yields a
        // StorageResult. The same holds for cases 15 to 19 and 22 to 24.
        14 -> arrayOfNulls<Permission>(size) as Array<Any?>
        15 -> arrayOfNulls<ProtoPermissionHolder>(size) as Array<Any?>
        16 -> arrayOfNulls<ProtoGrantHolder>(size) as Array<Any?>
        17 -> arrayOfNulls<ProtoRecordHolder>(size) as Array<Any?>
        18 -> arrayOfNulls<CallingPackageInfo>(size) as Array<Any?>
        19 -> arrayOfNulls<DataPointListHolder>(size) as Array<Any?>
        20 -> arrayOfNulls<StringListRecord>(size) as Array<Any?>
        21 -> arrayOfNulls<ParcelPayload>(size) as Array<Any?>
        22 -> arrayOfNulls<AggregateProtoHolder>(size) as Array<Any?>
        23 -> arrayOfNulls<DataPointUidListHolder>(size) as Array<Any?>
        24 -> arrayOfNulls<DataPointProtoHolder>(size) as Array<Any?>
        25 -> arrayOfNulls<IntStringPair>(size) as Array<Any?>
        26 -> arrayOfNulls<StringPairRecord>(size) as Array<Any?>
        27 -> arrayOfNulls<IntStringRecord>(size) as Array<Any?>
        28 -> arrayOfNulls<ParcelBackedRecord>(size) as Array<Any?>
        else -> arrayOfNulls<IntLongStringRecord>(size) as Array<Any?>
    }
}
