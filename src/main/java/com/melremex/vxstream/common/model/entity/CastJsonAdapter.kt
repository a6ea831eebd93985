/*
 * Converts Cast objects to and from JSON objects with four keys. Delegate adapters for Long and
 * String come from Moshi. fromJson clears one bit in mask0 for each key it reads; when all four
 * appeared it calls the Cast constructor directly, and otherwise it calls a default-argument
 * constructor found by reflection and cached in constructorRef. toJson writes all four names in a
 * fixed order.
 */
package com.melremex.vxstream.common.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CastJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Cast>() {
    /**
     * Each name's position in this list is the when branch in fromJson and the bit that branch
     * clears.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "fullName", "infoKey", "profileImageUrl")

    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "id")

    /**
     * Used for fullName, infoKey and profileImageUrl.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "fullName")

    @Volatile
    private var constructorRef: Constructor<Cast>? = null

    override fun toString(): String = "GeneratedJsonAdapter(Cast)"

    override fun fromJson(reader: JsonReader): Cast {
        var id: Long? = null
        var fullName: String? = null
        var infoKey: String? = null
        var profileImageUrl: String? = null
        // Starts with all bits set; reading key i clears bit i.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys and their values are skipped, not rejected.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    id = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }

                1 -> {
                    fullName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }

                2 -> {
                    infoKey = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }

                3 -> {
                    profileImageUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffff0 means the four low bits were all cleared, so every key appeared. For example,
        // JSON with only fullName leaves 0xFFFFFFFD, and the reflective branch runs instead.
        if (mask0 == 0xfffffff0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            return Cast(
                id = id,
                fullName = fullName,
                infoKey = infoKey,
                profileImageUrl = profileImageUrl
            )
        } else {
            // The parameter types must match Cast's default-argument constructor: the four fields,
            // then an int mask and the marker type.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<Cast> = this.constructorRef ?:
            Cast::class.java.getDeclaredConstructor(Long::class.javaObjectType, String::class.java,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Parameters whose bit in mask0 is still set take Cast's defaults.
            return localConstructor.newInstance(id, fullName, infoKey, profileImageUrl, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: Cast?) {
        if (value == null) {
            // Null values are refused; callers wrap this adapter with nullSafe() to allow them.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableLongAdapter.toJson(writer, value.id)

        writer.name("fullName")
        nullableStringAdapter.toJson(writer, value.fullName)

        writer.name("infoKey")
        nullableStringAdapter.toJson(writer, value.infoKey)

        writer.name("profileImageUrl")
        nullableStringAdapter.toJson(writer, value.profileImageUrl)

        writer.endObject()
    }
}
