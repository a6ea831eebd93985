/*
 * Converts InAppPurchaseRestoreRequest to and from a JSON object whose keys carry an "m" prefix,
 * with every property nullable. fromJson reads keys in any order and records which ones appeared
 * in a bit mask. When all nine are present it calls the constructor directly. Otherwise it calls
 * the Kotlin defaults constructor by reflection, passing the mask so absent properties get their
 * declared defaults. toJson writes the same keys back in a fixed order.
 */
package com.melremex.vxstream.common.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import org.json.JSONObject
import java.lang.reflect.Constructor

class InAppPurchaseRestoreRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InAppPurchaseRestoreRequest>() {
    /**
     * The indices 0–8 of these keys are the branch numbers in fromJson and the mask bits, so
     * adding or reordering a key means changing both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("mItemType", "mOrderId",
                    "mPackageName", "mPurchaseState", "mDeveloperPayload", "mToken", "mSignature",
                    "mIsAutoRenewing", "mOriginalJson")

    /**
     * One nullable String adapter serves all six string properties.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "itemType")

    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "purchaseState")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isAutoRenewing")

    /**
     * This is resolved from the supplied Moshi when the adapter is built, so that Moshi must be
     * able to supply an adapter for JSONObject.
     */
    private val nullableJSONObjectAdapter: JsonAdapter<JSONObject?> =
            moshi.adapter(JSONObject::class.java, emptySet(), "originalJson")

    @Volatile
    private var constructorRef: Constructor<InAppPurchaseRestoreRequest>? = null

    override fun toString(): String = "GeneratedJsonAdapter(InAppPurchaseRestoreRequest)"

    override fun fromJson(reader: JsonReader): InAppPurchaseRestoreRequest {
        var itemType: String? = null
        var orderId: String? = null
        var packageName: String? = null
        var purchaseState: Int? = null
        var developerPayload: String? = null
        var token: String? = null
        var signature: String? = null
        var isAutoRenewing: Boolean? = null
        var originalJson: JSONObject? = null
        // Starts with all bits set, and reading key i clears bit i, so the mask records which keys
        // appeared, including keys whose value was JSON null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the key's index in options, or -1 for any other name, whose name
            // and value are then both skipped.
            when (reader.selectName(options)) {
                0 -> {
                    itemType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    orderId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    packageName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    purchaseState = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    developerPayload = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    token = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    signature = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    isAutoRenewing = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    originalJson = nullableJSONObjectAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The value 0xfffffe00 has bits 0–8 cleared, meaning all nine keys were read. For example,
        // input holding only mOrderId and mToken clears bits 1 and 5, giving 0xffffffdd, which
        // takes the reflective branch.
        return if (mask0 == 0xfffffe00.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            InAppPurchaseRestoreRequest(
                itemType = itemType,
                orderId = orderId,
                packageName = packageName,
                purchaseState = purchaseState,
                developerPayload = developerPayload,
                token = token,
                signature = signature,
                isAutoRenewing = isAutoRenewing,
                originalJson = originalJson
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<InAppPurchaseRestoreRequest> =
                    this.constructorRef ?:
                    InAppPurchaseRestoreRequest::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, Int::class.javaObjectType,
                    String::class.java, String::class.java, String::class.java,
                    Boolean::class.javaObjectType, JSONObject::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Bits still set in the mask mark parameters the constructor replaces with their
            // defaults. The trailing null fills the DefaultConstructorMarker slot declared in the
            // lookup above.
            localConstructor.newInstance(
                itemType,
                orderId,
                packageName,
                purchaseState,
                developerPayload,
                token,
                signature,
                isAutoRenewing,
                originalJson,
                mask0,
                null
            )
        }
    }

    /**
     * Writes all nine keys in fixed order and hands null properties to the nullable adapters
     * instead of leaving them out here. A null request throws unless the adapter is wrapped with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: InAppPurchaseRestoreRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("mItemType")
        nullableStringAdapter.toJson(writer, value_.itemType)
        writer.name("mOrderId")
        nullableStringAdapter.toJson(writer, value_.orderId)
        writer.name("mPackageName")
        nullableStringAdapter.toJson(writer, value_.packageName)
        writer.name("mPurchaseState")
        nullableIntAdapter.toJson(writer, value_.purchaseState)
        writer.name("mDeveloperPayload")
        nullableStringAdapter.toJson(writer, value_.developerPayload)
        writer.name("mToken")
        nullableStringAdapter.toJson(writer, value_.token)
        writer.name("mSignature")
        nullableStringAdapter.toJson(writer, value_.signature)
        writer.name("mIsAutoRenewing")
        nullableBooleanAdapter.toJson(writer, value_.isAutoRenewing)
        writer.name("mOriginalJson")
        nullableJSONObjectAdapter.toJson(writer, value_.originalJson)
        writer.endObject()
    }
}
