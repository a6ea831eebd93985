/*
 * Converts RestorePurchase to and from a JSON object with eight keys using Moshi. fromJson reads
 * keys in any order and records the ones it sees in a bit mask. If all eight appeared, it calls
 * the primary constructor directly. Otherwise it uses a defaults constructor, which is looked up
 * by reflection once and cached in constructorRef. toJson writes all eight keys in a fixed order
 * through the same per-type delegate adapters.
 */
package com.melremex.vxstream.common.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RestorePurchaseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RestorePurchase>() {
    /**
     * The key order fixes the index that selectName returns in fromJson, and each index matches
     * one mask bit, so reordering names means changing the when branches and bit values too.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "orderId",
            "packageName",
            "productId",
            "purchaseTime",
            "purchaseState",
            "purchaseToken",
            "autoRenewing",
            "acknowledged",
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "orderId")

    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "purchaseTime")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "purchaseState")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "autoRenewing")

    @Volatile
    private var constructorRef: Constructor<RestorePurchase>? = null

    /**
     * Capacity 37 is the exact result length: 21 for the prefix, 15 for the type name and 1 for
     * the closing parenthesis.
     */
    override fun toString(): String =
        buildString(37) {
            append("GeneratedJsonAdapter(").append("RestorePurchase").append(')')
        }

    @Suppress("CyclomaticComplexMethod", "LongMethod")
    override fun fromJson(reader: JsonReader): RestorePurchase {
        var orderId: String? = null
        var packageName: String? = null
        var productId: String? = null
        var purchaseTime: Long? = null
        var purchaseState: Int? = null
        var purchaseToken: String? = null
        var autoRenewing: Boolean? = null
        var acknowledged: Boolean? = null
        // Starts with all bits set, and reading key i clears bit i (1, 2, 4 … 128), so the low
        // eight bits end up marking the absent keys. An explicit JSON null still clears its bit,
        // so it overrides any default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    orderId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    packageName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    productId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }

                3 -> {
                    purchaseTime = nullableLongAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }

                4 -> {
                    purchaseState = nullableIntAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }

                5 -> {
                    purchaseToken = nullableStringAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }

                6 -> {
                    autoRenewing = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 64.inv()
                }

                7 -> {
                    acknowledged = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 128.inv()
                }

                -1 -> {
                    // selectName returns -1 for an unknown key without consuming it, so the name
                    // and then its value must both be skipped to keep the reader aligned.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFF00 means all eight low bits were cleared, so every key appeared. A repeated key
        // keeps its last value and leaves the mask unchanged.
        if (mask == 0xFFFFFF00.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return RestorePurchase(
                orderId = orderId,
                packageName = packageName,
                productId = productId,
                purchaseTime = purchaseTime,
                purchaseState = purchaseState,
                purchaseToken = purchaseToken,
                autoRenewing = autoRenewing,
                acknowledged = acknowledged,
            )
        } else {
            // The Kotlin defaults constructor takes the eight values, then the mask (a set bit
            // selects that parameter's default), then a marker passed as null. For example, JSON
            // with only orderId and purchaseToken leaves mask 0xFFFFFFDE, so the other six
            // parameters take their defaults.
            val localConstructor: Constructor<RestorePurchase> =
                this.constructorRef ?:
                    RestorePurchase::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Long::class.javaObjectType,
                        Int::class.javaObjectType,
                        String::class.java,
                        Boolean::class.javaObjectType,
                        Boolean::class.javaObjectType,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorRef = it }
            return localConstructor.newInstance(
                orderId,
                packageName,
                productId,
                purchaseTime,
                purchaseState,
                purchaseToken,
                autoRenewing,
                acknowledged,
                mask,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: RestorePurchase?,
    ) {
        // A null object is rejected here; a nullSafe wrapper must handle null before this adapter
        // is reached.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every key is written even when its value is null; whether null entries reach the output
        // depends on the writer's serializeNulls setting.
        writer.name("orderId")
        nullableStringAdapter.toJson(writer, value_.orderId)
        writer.name("packageName")
        nullableStringAdapter.toJson(writer, value_.packageName)
        writer.name("productId")
        nullableStringAdapter.toJson(writer, value_.productId)
        writer.name("purchaseTime")
        nullableLongAdapter.toJson(writer, value_.purchaseTime)
        writer.name("purchaseState")
        nullableIntAdapter.toJson(writer, value_.purchaseState)
        writer.name("purchaseToken")
        nullableStringAdapter.toJson(writer, value_.purchaseToken)
        writer.name("autoRenewing")
        nullableBooleanAdapter.toJson(writer, value_.autoRenewing)
        writer.name("acknowledged")
        nullableBooleanAdapter.toJson(writer, value_.acknowledged)
        writer.endObject()
    }
}
