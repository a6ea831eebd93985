/*
 * Converts ContentEntity to and from a JSON object with the keys id, code and title. fromJson
 * matches each key to its index in the options table and hands the value to the shared Long or
 * String adapter. It builds the entity only after the object ends, so keys may come in any order,
 * and a missing or null key leaves that property null. toJson writes the three keys in a fixed
 * order and rejects a null value unless it is wrapped with nullSafe().
 */
package com.melremex.vxstream.mobile.mvvm.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ContentEntityJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ContentEntity>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "code", "title")

    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(
            Long::class.javaObjectType,
            emptySet(),
            "id",
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "code",
        )

    override fun toString(): String = "GeneratedJsonAdapter(ContentEntity)"

    override fun fromJson(reader: JsonReader): ContentEntity {
        var id: Long? = null
        var code: String? = null
        var title: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for an unlisted name; a
            // repeated key overwrites the earlier value, so the last one wins.
            when (reader.selectName(options)) {
                0 -> id = nullableLongAdapter.fromJson(reader)
                1 -> code = nullableStringAdapter.fromJson(reader)
                2 -> title = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ContentEntity(
            id = id,
            code = code,
            title = title,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: ContentEntity?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        // A null id is handed on to the writer, and whether the pair appears in the output depends
        // on the writer's serializeNulls setting.
        nullableLongAdapter.toJson(writer, value.id)

        writer.name("code")
        nullableStringAdapter.toJson(writer, value.code)

        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)

        writer.endObject()
    }
}
