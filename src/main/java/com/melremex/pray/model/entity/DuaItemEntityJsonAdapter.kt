/*
 * Converts DuaItemEntity to and from a JSON object. fromJson matches each key against the options
 * table by index and reads its value through one of two delegate adapters; toJson writes the five
 * keys in fixed order through the same delegates.
 */
package com.melremex.pray.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DuaItemEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DuaItemEntity>() {

    /**
     * Order matters: selectName returns a key's position here, and the when branches 0 to 4 in
     * fromJson depend on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "textAR",
        "text",
        "reference",
        "transliteration"
    )

    /**
     * The boxed Integer type lets a JSON null id come back as null; "id" only labels error
     * messages.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(
        Int::class.javaObjectType,
        emptySet(),
        "id"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "textAR"
    )

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("DuaItemEntity").append(')') }

    override fun fromJson(reader: JsonReader): DuaItemEntity {
        var id: Int? = null
        var textAR: String? = null
        var text: String? = null
        var reference: String? = null
        var transliteration: String? = null

        reader.beginObject()

        while (reader.hasNext()) {
            // A key seen twice keeps its last value; a key never seen leaves its field null.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it
                    reader.skipName()
                    // Skipping both the name and the value keeps the reader aligned, so unknown
                    // keys never fail the parse.
                    reader.skipValue()
                }
                0 -> id = nullableIntAdapter.fromJson(reader)
                1 -> textAR = nullableStringAdapter.fromJson(reader)
                2 -> text = nullableStringAdapter.fromJson(reader)
                3 -> reference = nullableStringAdapter.fromJson(reader)
                4 -> transliteration = nullableStringAdapter.fromJson(reader)
            }
        }

        reader.endObject()
        return DuaItemEntity(
            id = id,
            textAR = textAR,
            text = text,
            reference = reference,
            transliteration = transliteration
        )
    }

    override fun toJson(writer: JsonWriter, value: DuaItemEntity?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every key is written, even for null fields; whether nulls appear in the output depends
        // on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        nullableIntAdapter.toJson(writer, value.id)

        writer.name("textAR")
        nullableStringAdapter.toJson(writer, value.textAR)

        writer.name("text")
        nullableStringAdapter.toJson(writer, value.text)

        writer.name("reference")
        nullableStringAdapter.toJson(writer, value.reference)

        writer.name("transliteration")
        nullableStringAdapter.toJson(writer, value.transliteration)

        writer.endObject()
    }
}
