/*
 * Reads and writes DuaCategoryEntity JSON, tracking in a bit mask which defaulted constructor
 * parameters were actually present. When all three appear, the normal constructor is called.
 * Otherwise the Kotlin synthetic defaults constructor is found by reflection once, cached, and
 * given the mask so it fills in the missing fields. The required id is checked both for a null
 * value and for an absent key.
 */
package com.melremex.pray.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DuaCategoryEntityJsonAdapter(moshi: Moshi) : JsonAdapter<DuaCategoryEntity>() {
    private val options: JsonReader.Options = JsonReader.Options.of("chapterCount", "id",
            "imageUrl", "title")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "chapterCount")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "imageUrl")

    /**
     * Volatile so that a constructor looked up on one thread is seen by others. Two threads racing
     * may each look it up, with the same result.
     */
    @Volatile
    private var constructorRef: Constructor<DuaCategoryEntity>? = null

    override fun toString(): String = "GeneratedJsonAdapter(DuaCategoryEntity)"

    override fun fromJson(reader: JsonReader): DuaCategoryEntity {
        reader.beginObject()

        var chapterCount: Int? = null
        var id: Int? = null
        var imageUrl: String? = null
        var title: String? = null
        // Bits of parameters with defaults that were read from JSON get cleared.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    chapterCount = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x00000001.inv()
                }
                // A present id whose value is null fails here, while an absent id fails later at
                // construction.
                1 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                    reader
                )
                2 -> {
                    imageUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000004.inv()
                }
                3 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000008.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 with bits 0, 2 and 3 cleared is -14, meaning every defaulted field was read.
        return if (mask == -14) {
            @Suppress("UNCHECKED_CAST")
            DuaCategoryEntity(
                    chapterCount = chapterCount,
                    id = id ?: throw Util.missingProperty("id", "id", reader),
                    imageUrl = imageUrl,
                    title = title
            )
        } else {
            // For example, JSON with only id and title leaves mask -9, so the chapterCount and
            // imageUrl bits stay set and the synthetic constructor applies their null defaults.
            val localConstructor: Constructor<DuaCategoryEntity> = this.constructorRef ?:
                    DuaCategoryEntity::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                            Int::class.javaPrimitiveType, String::class.java, String::class.java,
                            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            // Arguments follow the declared field order, then the mask and a null marker.
            localConstructor.newInstance(chapterCount, id ?: throw Util.missingProperty("id", "id",
                    reader), imageUrl, title, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: DuaCategoryEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("chapterCount")
        nullableIntAdapter.toJson(writer, value_.chapterCount)
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("imageUrl")
        nullableStringAdapter.toJson(writer, value_.imageUrl)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.endObject()
    }
}
