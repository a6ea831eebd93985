/*
 * Reads and writes SectionArrayEntity as a JSON object with the keys title, viewMode and appIds
 * through Moshi. fromJson accepts the keys in any order and clears one bit of a mask for each key
 * it sees. When all three keys were present it calls the normal constructor. Otherwise it uses
 * Kotlin's default-arguments constructor, found by reflection and given the mask, so parameters
 * whose bits stay set take their declared defaults. toJson writes all three keys in a fixed order.
 */
package com.melremex.vxstream.mobile.mvvm.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SectionArrayEntityJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SectionArrayEntity>() {
    /**
     * The index of each name here is what selectName returns, so this order must match the
     * branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("title",
            "viewMode",
            "appIds")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "title")
    private val nullableListOfLongAdapter: JsonAdapter<List<Long>?> =
        moshi.adapter<List<Long>?>(Types.newParameterizedType(List::class.java,
                Long::class.javaObjectType), emptySet(), "appIds")


    /**
     * Filled on the first parse that lacks a key and reused afterwards; volatile makes the stored
     * reference visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<SectionArrayEntity>? = null

    override fun toString(): String = buildString(40) {
            append("GeneratedJsonAdapter(")
            append("SectionArrayEntity")
            append(')')
        }

    override fun fromJson(reader: JsonReader): SectionArrayEntity {
        reader.beginObject()
        // All bits start set, and bits 0, 1 and 2 stand for title, viewMode and appIds. An
        // explicit JSON null still clears its bit, so a null read from the input replaces any
        // default.
        var mask0 = -1

        var title: String? = null
        var viewMode: String? = null
        var appIds: List<Long>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    viewMode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    appIds = nullableListOfLongAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With all three keys read, the mask is -1 with bits 0 to 2 cleared, which is -8. If
        // viewMode was missing, the mask is -6, bit 1 stays set and the reflective path runs.
        return if (mask0 == 0xFFFFFFF8.toInt()) {
            SectionArrayEntity(
                title = title,
                viewMode = viewMode,
                appIds = appIds,
                )
        } else {
            val localConstructor: Constructor<SectionArrayEntity> = this.constructorRef ?:
                SectionArrayEntity::class.java.getDeclaredConstructor(String::class.java, String::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(
                title,
                viewMode,
                appIds,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: SectionArrayEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)

        writer.name("viewMode")
        nullableStringAdapter.toJson(writer, value_.viewMode)

        writer.name("appIds")
        nullableListOfLongAdapter.toJson(writer, value_.appIds)

        writer.endObject()
    }
}
