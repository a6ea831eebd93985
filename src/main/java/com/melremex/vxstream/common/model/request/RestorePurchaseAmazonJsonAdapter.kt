/*
 * Converts RestorePurchaseAmazon to and from JSON objects with the keys userId and receiptIdList,
 * passing each value to a nullable adapter taken from the Moshi instance. fromJson records which
 * keys appeared in a bitmask. It then calls either the plain constructor or the synthetic defaults
 * constructor, which it caches in constructorRef. toJson always writes both keys, even when their
 * values are null.
 */
package com.melremex.vxstream.common.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATION", "ArrayInDataClass", "EnumEntryName", "RedundantVisibilityModifier",
    "unused")
public class RestorePurchaseAmazonJsonAdapter(moshi: Moshi) :
    JsonAdapter<RestorePurchaseAmazon>() {
    public override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("RestorePurchaseAmazon").append(')') }
    public override fun fromJson(reader: JsonReader): RestorePurchaseAmazon? {
        var userId: String? = null
        var receiptIdList: List<String>? = null
        reader.beginObject()
        // mask0 starts with every bit set, and each key found clears its bit: bit 0 for userId and
        // bit 1 for receiptIdList. Bits still set mark parameters that must take their Kotlin
        // defaults.
        var mask0 = -1
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for any other key.
            when (reader.selectName(options)) {
                0 -> {
                    // userId
                    userId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00000001.inv())
                }
                1 -> {
                    // receiptIdList
                    receiptIdList = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00000002.inv())
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc is -1 with both low bits cleared, which means both keys were present. JSON
        // with only userId leaves mask0 = -3. In that case the defaults constructor gives
        // receiptIdList the empty list rather than the null local.
        return if (mask0 == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            RestorePurchaseAmazon(
                userId = userId,
                receiptIdList = receiptIdList
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<RestorePurchaseAmazon> = this.constructorRef ?:
            RestorePurchaseAmazon::class.java.getDeclaredConstructor(String::class.java,
                        List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        // Concurrent first calls may each look up the constructor, but the
                        // volatile field lets later calls reuse the cached one.
                        this.constructorRef = it
                    }
            // The final null fills the marker parameter, and the constructor reads mask0 to decide
            // which arguments to replace with defaults.
            localConstructor.newInstance(userId, receiptIdList, mask0, null)
        }
    }

    public override fun toJson(writer: JsonWriter, value: RestorePurchaseAmazon?): Unit {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("userId")
        nullableStringAdapter.toJson(writer, value.userId)
        writer.name("receiptIdList")
        nullableListOfStringAdapter.toJson(writer, value.receiptIdList)
        writer.endObject()
    }

    /**
     * The order of the names here fixes the indexes 0 and 1 that fromJson matches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("userId", "receiptIdList")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "userId")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "receiptIdList")

    @Volatile
    private var constructorRef: Constructor<RestorePurchaseAmazon>? = null
}
