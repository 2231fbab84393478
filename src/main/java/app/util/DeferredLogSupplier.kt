/*
 * Builds zero-argument suppliers whose invoke result depends on type. The results are log strings
 * from an encoder, a frame list or a JSON error, a job scheduler lookup, a preferences load, a
 * wrapped parcel, a saved-state view model fetched or created, proto messages built from a request
 * context or a calling package, a three-part id combined into a BigInteger, and a proto serialized
 * to bytes. Each branch casts object to the one type it expects, so a mismatched pair throws
 * ClassCastException. Case 3 logs its own parse failure lazily through a type 4 supplier.
 */
package app.util

import android.app.job.JobScheduler
import android.media.MediaCodecInfo

import androidx.health.platform.client.proto.S0_2
import androidx.health.platform.client.proto.Y_2
import androidx.health.platform.client.proto.a0_2
import androidx.lifecycle.L_2
import androidx.lifecycle.N_2
import androidx.lifecycle.O_2
import androidx.lifecycle.P_2
import androidx.lifecycle.Q_2

import app.ui.graphics.FlaggedStringsHolder
import app.ui.graphics.FlaggedStringsParcel

import caller.CallingPackageInfo
import ids.TripleId
import jobs.JobManager
import logging.Logger
import prefs.Preferences
import records.ProtoSource
import request.RequestContext
import serialization.JsonMaps
import viewmodel.EmptyExtras
import viewmodel.Extras
import viewmodel.MutableExtras

import java.io.IOException

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

import org.json.JSONException

/**
 * Deferred values chosen by [type] and computed from [object] when invoked.
 */
class DeferredLogSupplier(@JvmField val `object`: Any?, @JvmField val type: Int) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? {
        return when (type) {
            0 -> {
                // The encoder is read from the Ref when the supplier runs, so the message shows
                // the value held at that moment.
                val encoderRef = `object` as Ref.ObjectRef<*>
                "Find avc encoder returning: encoderName = " + (encoderRef.element as MediaCodecInfo).name +
                    ", encoderToString = " + encoderRef.element
            }
            1 -> "startEncoding: frameCount: " + (`object` as List<*>).size
            // Looks the service up by the name "jobscheduler" on the manager's context.
            2 -> (`object` as JobManager).context.getSystemService("jobscheduler") as JobScheduler
            3 -> {
                val preferences = `object` as Preferences
                val storage = preferences.storage
                // Reads the stored bytes under the storage's own name and decodes them as UTF-8.
                // When the result is null or empty, the map is left untouched.
                val bytes = storage.read(storage.name)
                val json: String? = if (bytes != null) String(bytes, Charsets.UTF_8) else null
                if (!json.isNullOrEmpty()) {
                    // The values map is locked while it is filled, so code synchronizing on the
                    // same map never sees a partial load. On a JSONException the preferences are
                    // reset and the error is logged.
                    synchronized(preferences.values) {
                        try {
                            JsonMaps.deserializeAndFillMap(json, preferences.values)
                        } catch (e: JSONException) {
                            preferences.reset()
                            Logger.log(8L, "Preferences", DeferredLogSupplier(e, 4))
                        }
                    }
                }
                // Loading completes on every path that does not throw, so waiters resume even when
                // nothing was stored or parsing failed.
                preferences.loaded.complete()
                Unit
            }
            4 -> "deserializeAndFillMap(): Failed to deserialize a String due to ${(`object` as JSONException).message}!"
            5 -> FlaggedStringsHolder(`object` as FlaggedStringsParcel)
            6 -> {
                val owner = `object` as Q_2
                val factory: O_2 = N_2()
                val store: P_2 = owner.i()
                val defaultCreationExtras: Extras =
                    if (owner is androidx.lifecycle.h) owner.e() else EmptyExtras.instance
                val viewModelClass: Class<L_2> = L_2::class.java
                val viewModels = store.a
                // Reuses the entry stored under this key when it already has the expected class.
                // Otherwise the code creates one with extras that copy the defaults plus the key,
                // and stores it in place of the previous entry.
                var viewModel = viewModels["androidx.lifecycle.internal.SavedStateHandlesVM"]
                if (!viewModelClass.isInstance(viewModel)) {
                    val creationExtras = MutableExtras(defaultCreationExtras)
                    @Suppress("UNCHECKED_CAST")
                    (creationExtras.map as LinkedHashMap<Any?, Any?>)[N_2.b] =
                        "androidx.lifecycle.internal.SavedStateHandlesVM"
                    viewModel = try {
                        factory.s(L_2::class.java, creationExtras)
                    } catch (e: AbstractMethodError) {
                        factory.f(L_2::class.java)
                    }
                    val previous = viewModels.put("androidx.lifecycle.internal.SavedStateHandlesVM", viewModel)
                    // A replaced previous entry has a() called on it.
                    previous?.a()
                }
                viewModel as L_2
            }
            7 -> {
                val builder: Y_2 = androidx.health.platform.client.proto.O_2.y()
                val requestContext = `object` as RequestContext
                // Always copies the code, and copies the tag only when it is non-null.
                val codeValue = requestContext.code
                builder.c()
                androidx.health.platform.client.proto.O_2.t(
                    builder.b as androidx.health.platform.client.proto.O_2,
                    codeValue
                )
                val tagValue = requestContext.tag
                if (tagValue != null) {
                    builder.c()
                    androidx.health.platform.client.proto.O_2.u(
                        builder.b as androidx.health.platform.client.proto.O_2,
                        tagValue
                    )
                }

                builder.a() as androidx.health.platform.client.proto.O_2
            }
            8 -> {
                val tripleId: TripleId = `object` as TripleId

                // Only the high word is sign-extended, so a negative high gives a negative result.
                val topBits = java.math.BigInteger.valueOf(tripleId.high.toLong())
                val middleBits = java.math.BigInteger.valueOf(tripleId.middle.toLong() and 0xFFFFFFFFL)
                val bottomBits = java.math.BigInteger.valueOf(tripleId.low.toLong() and 0xFFFFFFFFL)

                // Builds high << 64 | middle << 32 | low, the middle and low words unsigned; high 1,
                // middle 0 and low 2 give 2^64 + 2.
                topBits.shiftLeft(32).or(middleBits).shiftLeft(32).or(bottomBits)
            }
            9 -> {
                // Sizes the array to the message's computed size before writing it. An IOException
                // is rethrown unchecked.
                val response = (`object` as ProtoSource).toProto()
                try {
                    val size = (response as a0_2).c(null)
                    val byteArray = ByteArray(size)
                    val outputStream = androidx.health.platform.client.proto.k_2(byteArray, size)
                    response.d(outputStream)
                    outputStream.S()
                    byteArray
                } catch (e: IOException) {
                    throw RuntimeException(
                        "Serializing " + response.javaClass.name +
                            " to a byte array threw an IOException (should never happen).",
                        e
                    )
                }
            }
            else -> {
                val builder: Y_2 = S0_2.B()
                val callingPackage = `object` as CallingPackageInfo
                // Always sets the package name, attribution tag and verified flag, and sets the
                // signature only when it is non-null.
                val packageNameValue = callingPackage.packageName
                builder.c()
                S0_2.t(builder.b as S0_2, packageNameValue)
                val attributionTagValue = callingPackage.attributionTag
                builder.c()
                S0_2.u(builder.b as S0_2, attributionTagValue)
                val packageSignatureRaw = callingPackage.packageSignature
                if (packageSignatureRaw != null) {
                    builder.c()
                    S0_2.v(builder.b as S0_2, packageSignatureRaw)
                }
                val packageSignatureVerified = callingPackage.signatureVerified
                builder.c()
                S0_2.w(builder.b as S0_2, packageSignatureVerified)

                builder.a() as S0_2
            }
        }
    }
}
