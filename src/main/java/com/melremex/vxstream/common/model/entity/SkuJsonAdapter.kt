/*
 * Converts Sku to and from a JSON object through Moshi's nullable Long and String adapters.
 * fromJson records in a bitmask which of the three keys appeared, and from that mask picks either
 * the primary constructor or a cached reflected default-arguments constructor. toJson always emits
 * id, iapIdentifier and platform in that order.
 */
package com.melremex.vxstream.common.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class SkuJsonAdapter(moshi: Moshi) : JsonAdapter<Sku>() {

    /**
     * Index 0 is id, 1 is iapIdentifier and 2 is platform, matching the when branches and the mask
     * bits.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "iapIdentifier",
            "platform")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "id")

    /**
     * Shared by iapIdentifier and platform.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "iapIdentifier")

    @Volatile
    private var constructorRef: Constructor<Sku>? = null

    override fun toString(): String {
        return buildString(25) {
            append("GeneratedJsonAdapter(").append("Sku").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): Sku {
        var id: Long? = null
        var iapIdentifier: String? = null
        var platform: String? = null
        // All bits are set at the start; reading a key clears bit 0, 1 or 2 for id, iapIdentifier
        // or platform.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = this.nullableLongAdapter.fromJson(reader)
                    mask = mask and 0x00000001.inv()
                }
                1 -> {
                    iapIdentifier = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000002.inv()
                }
                2 -> {
                    platform = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000004.inv()
                }
            }
        }
        reader.endObject()
        // The mask equals 0xfffffff8 only when all three keys were read; for example, a body with
        // only id gives -2, so the else branch runs.
        if (mask == 0xfffffff8.toInt()) {
            return Sku(
                    id = id,
                    iapIdentifier = iapIdentifier,
                    platform = platform
            )
        } else {
            val localConstructor: Constructor<Sku> = this.constructorRef ?: Sku::class.java
                    .getDeclaredConstructor(java.lang.Long::class.java, String::class.java,
                            String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // The mask tells the constructor which parameters keep their defaults, and the final
            // null fills the marker parameter.
            return localConstructor.newInstance(id, iapIdentifier, platform, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: Sku?) {
        // Null values are rejected here, so callers that need them must wrap the adapter with
        // nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        this.nullableLongAdapter.toJson(writer, value_.id)
        writer.name("iapIdentifier")
        this.nullableStringAdapter.toJson(writer, value_.iapIdentifier)
        writer.name("platform")
        this.nullableStringAdapter.toJson(writer, value_.platform)
        writer.endObject()
    }
}
