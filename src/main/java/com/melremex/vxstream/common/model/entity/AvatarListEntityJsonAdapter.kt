/*
 * Converts AvatarListEntity to and from JSON with Moshi, reading the three keys in any order and
 * skipping unknown ones. Each key seen clears one bit of an int mask; if the low three bits are
 * all cleared, the primary constructor is used, and anything else uses the reflective defaults
 * constructor. toJson writes all three names in a fixed order.
 */
package com.melremex.vxstream.common.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

@Suppress("DEPRECATION")
class AvatarListEntityJsonAdapter(moshi: Moshi) : JsonAdapter<AvatarListEntity>() {

    /**
     * Cached defaults constructor; a racing first lookup is merely repeated.
     */
    @Volatile
    private var constructorRef: Constructor<AvatarListEntity>? = null

    private val options: JsonReader.Options = JsonReader.Options.of(
        "avatarList",
        "groupLogoUrl",
        "groupTitle"
    )

    /**
     * List<AvatarEntity> is built as a parameterized type so that Moshi returns a collection
     * adapter, which decodes each element with AvatarEntity's adapter.
     */
    private val nullableListOfAvatarEntityAdapter: JsonAdapter<List<AvatarEntity>?> = 
        moshi.adapter(
            Types.newParameterizedType(List::class.java, AvatarEntity::class.java),
            emptySet(), "avatarList"
        )
    /**
     * Shared by both string properties, groupLogoUrl and groupTitle.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = 
        moshi.adapter(String::class.java, emptySet(), "groupLogoUrl")

    override fun fromJson(reader: JsonReader): AvatarListEntity {
        reader.beginObject()
        var avatarList: List<AvatarEntity>? = null
        var groupLogoUrl: String? = null
        var groupTitle: String? = null
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    avatarList = nullableListOfAvatarEntityAdapter.fromJson(reader)
                    // The bit is cleared even for an explicit JSON null, so a null value counts as
                    // present.
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    groupLogoUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    groupTitle = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -8 equals -1 with bits 0 to 2 cleared. If only groupTitle arrives, the mask is -5, so
        // bits 0 and 1 stay set and the defaults constructor uses defaults for avatarList and
        // groupLogoUrl.
        if (mask == -8) {
            return AvatarListEntity(
                avatarList = avatarList,
                groupLogoUrl = groupLogoUrl,
                groupTitle = groupTitle
            )
        }

        // Some properties were absent: let the defaults constructor fill them in, driven by the mask bits.
        @Suppress("UNCHECKED_CAST")
        val constructor = this.constructorRef ?: AvatarListEntity::class.java.getDeclaredConstructor(
            List::class.java,
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }

        // The trailing null fills the marker parameter, whose only role is to set this
        // constructor's signature apart.
        return constructor.newInstance(
            avatarList,
            groupLogoUrl,
            groupTitle,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: AvatarListEntity?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("avatarList")
        nullableListOfAvatarEntityAdapter.toJson(writer, value_.avatarList)
        writer.name("groupLogoUrl")
        nullableStringAdapter.toJson(writer, value_.groupLogoUrl)
        writer.name("groupTitle")
        nullableStringAdapter.toJson(writer, value_.groupTitle)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AvatarListEntity)"
}
