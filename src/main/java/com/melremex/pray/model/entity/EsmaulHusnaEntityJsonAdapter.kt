/*
 * Converts EsmaulHusnaEntity to and from a JSON object. fromJson collects keys into nullable
 * locals, matched by index against the options table, then builds the entity and enforces id.
 * toJson writes all five keys in fixed order through the same three delegate adapters.
 */
package com.melremex.pray.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EsmaulHusnaEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EsmaulHusnaEntity>() {

    /**
     * Positions 0 to 4 here are the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "text",
        "textAR",
        "transliteration",
        "audioTime"
    )

    /**
     * Primitive Int, unlike the boxed Double below, matches the non-nullable id.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(
        Int::class.java,
        emptySet(),
        "id"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "text"
    )

    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(
        Double::class.javaObjectType,
        emptySet(),
        "audioTime"
    )

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("EsmaulHusnaEntity").append(')') }

    override fun fromJson(reader: JsonReader): EsmaulHusnaEntity {
        // id starts as null so that, after the loop, a missing key can be told apart from a parsed
        // value.
        var id: Int? = null
        var text: String? = null
        var textAR: String? = null
        var transliteration: String? = null
        var audioTime: Double? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null id raises a JsonDataException naming the reader's path.
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> text = nullableStringAdapter.fromJson(reader)
                2 -> textAR = nullableStringAdapter.fromJson(reader)
                3 -> transliteration = nullableStringAdapter.fromJson(reader)
                4 -> audioTime = nullableDoubleAdapter.fromJson(reader)
            }
        }

        reader.endObject()
        // A key absent from the object leaves id null here, which raises a missing-property error;
        // duplicated keys keep the last value.
        return EsmaulHusnaEntity(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            text = text,
            textAR = textAR,
            transliteration = transliteration,
            audioTime = audioTime
        )
    }

    override fun toJson(writer: JsonWriter, value: EsmaulHusnaEntity?) {
        // A null value is rejected here; wrap the adapter with nullSafe() to write JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("text")
        nullableStringAdapter.toJson(writer, value.text)
        writer.name("textAR")
        nullableStringAdapter.toJson(writer, value.textAR)
        writer.name("transliteration")
        nullableStringAdapter.toJson(writer, value.transliteration)
        writer.name("audioTime")
        nullableDoubleAdapter.toJson(writer, value.audioTime)
        writer.endObject()
    }
}
