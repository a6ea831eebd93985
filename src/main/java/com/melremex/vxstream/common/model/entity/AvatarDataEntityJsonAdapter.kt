/*
 * Converts AvatarDataEntity to and from a JSON object with the keys avatar and kidsAvatar, using
 * one AvatarEntity adapter for both. Both constructor parameters have defaults, so fromJson
 * records in a bit mask which keys appeared. When any key is missing, it calls the Kotlin defaults
 * constructor through reflection instead of the primary constructor.
 */
package com.melremex.vxstream.common.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AvatarDataEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AvatarDataEntity>() {
    private val options: JsonReader.Options = JsonReader.Options.of("avatar", "kidsAvatar")

    private val nullableAvatarEntityAdapter: JsonAdapter<AvatarEntity?> =
        moshi.adapter(AvatarEntity::class.java, emptySet(), "avatar")

    @Volatile
    private var constructorRef: Constructor<AvatarDataEntity>? = null

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("AvatarDataEntity").append(')')
    }

    override fun fromJson(reader: JsonReader): AvatarDataEntity {
        var avatar: AvatarEntity? = null
        var kidsAvatar: AvatarEntity? = null
        // Bits still set mark parameters that take their default value.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    avatar = nullableAvatarEntityAdapter.fromJson(reader)
                    // An explicit JSON null still clears the bit, so it counts as supplied and is
                    // not replaced by a default.
                    mask = mask and 1.inv()
                }
                1 -> {
                    kidsAvatar = nullableAvatarEntityAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 with bits 0 and 1 cleared is -4, meaning both keys were present, so the primary
        // constructor is enough. For example, input with only avatar leaves the mask at -2, with
        // bit 1 still set, so kidsAvatar takes its default.
        return if (mask == -4) {
            AvatarDataEntity(
                avatar = avatar,
                kidsAvatar = kidsAvatar
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<AvatarDataEntity> = this.constructorRef
                ?: AvatarDataEntity::class.java.getDeclaredConstructor(
                    AvatarEntity::class.java,
                    AvatarEntity::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The arguments follow the looked-up signature: both avatars, the mask that tells the
            // constructor which defaults to apply, and null for the marker parameter.
            localConstructor.newInstance(
                avatar,
                kidsAvatar,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: AvatarDataEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("avatar")
        nullableAvatarEntityAdapter.toJson(writer, value_.avatar)
        writer.name("kidsAvatar")
        nullableAvatarEntityAdapter.toJson(writer, value_.kidsAvatar)
        writer.endObject()
    }
}
