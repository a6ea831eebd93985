/*
 * Converts AvatarEntity to and from JSON with Moshi. fromJson accepts the three keys in any order
 * and skips others, and each key it sees clears a bit in an int mask, which picks either the
 * primary constructor or the defaults constructor. toJson writes all three names in a fixed order.
 */
package com.melremex.vxstream.common.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

@Suppress("DEPRECATION")
class AvatarEntityJsonAdapter(moshi: Moshi) : JsonAdapter<AvatarEntity>() {

    /**
     * Defaults constructor, found by reflection the first time it is needed and then reused; a
     * concurrent first call only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<AvatarEntity>? = null

    private val options: JsonReader.Options = JsonReader.Options.of(
        "avatarId",
        "avatarPath",
        "avatarGrupLogoText"
    )

    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "avatarId")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "avatarPath")

    override fun fromJson(reader: JsonReader): AvatarEntity {
        reader.beginObject()
        var avatarId: Long? = null
        var avatarPath: String? = null
        var avatarGrupLogoText: String? = null
        // Starts with every bit set; bits 0, 1 and 2 are cleared when avatarId, avatarPath and
        // avatarGrupLogoText are read, even if the JSON value is null.
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    avatarId = nullableLongAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    avatarPath = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    avatarGrupLogoText = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }
                -1 -> {
                    // selectName returned -1 for a key outside options, so both the key and its
                    // whole value are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -8 is -1 with the low three bits cleared, meaning every key was present. With only
        // avatarId present the mask is -2, so bits 1 and 2 stay set and those two parameters take
        // their defaults.
        if (mask == -8) {
            return AvatarEntity(
                avatarId = avatarId,
                avatarPath = avatarPath,
                avatarGrupLogoText = avatarGrupLogoText
            )
        }

        // Some properties were absent: let the defaults constructor fill them in, driven by the mask bits.
        @Suppress("UNCHECKED_CAST")
        val constructor = this.constructorRef ?: AvatarEntity::class.java.getDeclaredConstructor(
            Long::class.javaObjectType,
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }

        return constructor.newInstance(
            avatarId,
            avatarPath,
            avatarGrupLogoText,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: AvatarEntity?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("avatarId")
        nullableLongAdapter.toJson(writer, value_.avatarId)
        writer.name("avatarPath")
        nullableStringAdapter.toJson(writer, value_.avatarPath)
        writer.name("avatarGrupLogoText")
        nullableStringAdapter.toJson(writer, value_.avatarGrupLogoText)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AvatarEntity)"
}
