/*
 * Converts HadithEntity to and from JSON with Moshi, using the keys id, text, source, imageUrl and
 * routeUrl. fromJson accepts keys in any order, matches them against options and skips unknown
 * keys. It sends id to the Int adapter and the other four keys to one shared String adapter. Every
 * property is nullable and has no default, so a missing key just leaves null and no mask or
 * reflective constructor is needed. toJson writes all five keys in a fixed order.
 */
package com.melremex.pray.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Generated codes for the [HadithEntity] class.
 */
class HadithEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HadithEntity>() {

    /**
     * The indices 0 to 4 from selectName follow this order and must match the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "text", "source", "imageUrl", "routeUrl"
    )
    /**
     * javaObjectType asks for the boxed Integer adapter, so a JSON null is accepted for the
     * nullable id.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, emptySet(), "id"
    )
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "text"
    )

    override fun toString(): String = "GeneratedJsonAdapter(HadithEntity)"

    override fun fromJson(reader: JsonReader): HadithEntity {
        reader.beginObject()
        var id: Int? = null
        var text: String? = null
        var source: String? = null
        var imageUrl: String? = null
        var routeUrl: String? = null
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so its last occurrence wins.
            when (reader.selectName(options)) {
                0 -> {
                    // Read `id`.
                    id = nullableIntAdapter.fromJson(reader)
                }
                1 -> {
                    // Read `text`.
                    text = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    // Read `source`.
                    source = nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    // Read `imageUrl`.
                    imageUrl = nullableStringAdapter.fromJson(reader)
                }
                4 -> {
                    // Read `routeUrl`.
                    routeUrl = nullableStringAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName before skipValue leaves the reader positioned on the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return HadithEntity(
            id = id,
            text = text,
            source = source,
            imageUrl = imageUrl,
            routeUrl = routeUrl
        )
    }

    override fun toJson(writer: JsonWriter, value: HadithEntity?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableIntAdapter.toJson(writer, value.id)
        writer.name("text")
        nullableStringAdapter.toJson(writer, value.text)
        writer.name("source")
        nullableStringAdapter.toJson(writer, value.source)
        writer.name("imageUrl")
        nullableStringAdapter.toJson(writer, value.imageUrl)
        writer.name("routeUrl")
        nullableStringAdapter.toJson(writer, value.routeUrl)
        writer.endObject()
    }
}
