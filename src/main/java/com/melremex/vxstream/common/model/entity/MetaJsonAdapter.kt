/*
 * Converts Meta to and from a JSON object without reflecting over its fields. fromJson reads
 * hasMore and totalCount and tracks in a bit mask which ones appeared. It uses the primary
 * constructor when both appeared and the cached synthetic defaults constructor otherwise. toJson
 * writes both names in a fixed order.
 */
package com.melremex.vxstream.common.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MetaJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Meta>() {

    private val options: JsonReader.Options = JsonReader.Options.of("hasMore", "totalCount")


    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "hasMore")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "totalCount")

    @Volatile
    private var constructorRef: Constructor<Meta>? = null

    override fun toString(): String = buildString(26) {
        append("GeneratedJsonAdapter(").append("Meta").append(')')
    }

    override fun fromJson(reader: JsonReader): Meta? {
        var hasMore: Boolean? = null
        var totalCount: Int? = null
        reader.beginObject()
        // Bit 0 stands for hasMore and bit 1 for totalCount. Each bit clears when its key is read,
        // so the bits still set mark fields that need their default.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // hasMore
                    hasMore = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    // totalCount
                    totalCount = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {

                    reader.skipName()
                    // Unknown keys and their values are skipped, so extra fields do not break
                    // parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If both keys are read, the mask is 0xfffffffc. If only hasMore appears, the mask ends as
        // 0xfffffffd: bit 1 stays set, and totalCount gets its default of null.
        if (mask0 == 0xfffffffc.toInt()) {
            @Suppress("UNCHECKED_CAST") return Meta(
                hasMore = hasMore,
                totalCount = totalCount
            )
        } else {
            // The lookup first runs when an object is missing a key, and the result is stored for
            // later calls.
            val localConstructor: Constructor<Meta> = this.constructorRef ?:
            Meta::class.java.getDeclaredConstructor(Boolean::class.javaObjectType, Int::class.javaObjectType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }

            return localConstructor.newInstance(
                hasMore,
                totalCount,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Meta?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("hasMore")
        nullableBooleanAdapter.toJson(writer, value_.hasMore)
        writer.name("totalCount")
        nullableIntAdapter.toJson(writer, value_.totalCount)
        writer.endObject()
    }
}
