/*
 * Maps Platform to and from a JSON object with keys id and platform, using the same presence-mask
 * scheme as the other entity adapters: bit 0 for id and bit 1 for platform. When both keys appear,
 * fromJson calls the constructor directly. Otherwise a cached reflective default-argument
 * constructor fills the absent properties, and here those defaults are null.
 */
package com.melremex.vxstream.common.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PlatformJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Platform>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "platform")

    private val nullableLongAdapter: JsonAdapter<Long?> =
            moshi.adapter(Long::class.javaObjectType, emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "platform")

    @Volatile
    private var constructorRef: Constructor<Platform>? = null

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("Platform").append(')')
    }

    override fun fromJson(reader: JsonReader): Platform? {
        var id: Long? = null
        var platform: String? = null
        // Starts with all bits set, and each key that is read clears its bit. A repeated key
        // clears the same bit again with no further effect.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = nullableLongAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    platform = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc is -1 with bits 0 and 1 cleared, meaning both keys were present.
        if (mask == 0xfffffffc.toInt()) {
            return Platform(
                id = id,
                platform = platform
            )
        } else {
            // Example: JSON {"id":5} leaves mask 0xfffffffe, so the still-set bit 1 makes the
            // constructor default platform to null.
            val localConstructorRef = constructorRef
                    ?: Platform::class.java.getDeclaredConstructor(Long::class.javaObjectType,
                            String::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                    }
            return localConstructorRef.newInstance(id, platform, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: Platform?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Both names are always written; null values follow the writer's serializeNulls setting.
        writer.name("id")
        nullableLongAdapter.toJson(writer, value_.id)
        writer.name("platform")
        nullableStringAdapter.toJson(writer, value_.platform)
        writer.endObject()
    }
}
