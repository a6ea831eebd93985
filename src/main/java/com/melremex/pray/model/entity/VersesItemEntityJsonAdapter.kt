/*
 * Converts VersesItemEntity to and from JSON with Moshi. Three delegate adapters are obtained once
 * from the Moshi instance in the constructor and shared across fields. fromJson collects six named
 * keys into local variables and then builds the entity, and toJson writes the same keys back in a
 * fixed order. Every field accepts null or absence except verses.
 */
package com.melremex.pray.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class VersesItemEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VersesItemEntity>() {
    /**
     * The key order fixes the indexes that selectName returns in fromJson, from 0 for id to 5 for
     * verses, so reordering this list without changing the when branches would put values into the
     * wrong variables.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "textAR", "text",
        "transliteration", "verseCount", "verses")

    /**
     * One boxed-Integer adapter serves both id and verseCount, so either key may hold JSON null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "id")

    /**
     * One adapter serves textAR, text and transliteration.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "textAR")

    private val listOfVerseEntityAdapter: JsonAdapter<List<VerseEntity>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, VerseEntity::class.java),
        emptySet(), "verses")

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("VersesItemEntity").append(')')
    }

    override fun fromJson(reader: JsonReader): VersesItemEntity? {
        reader.beginObject()
        var id: Int? = null
        var textAR: String? = null
        var text: String? = null
        var transliteration: String? = null
        var verseCount: Int? = null
        var verses: List<VerseEntity>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = nullableIntAdapter.fromJson(reader)
                1 -> textAR = nullableStringAdapter.fromJson(reader)
                2 -> text = nullableStringAdapter.fromJson(reader)
                3 -> transliteration = nullableStringAdapter.fromJson(reader)
                4 -> verseCount = nullableIntAdapter.fromJson(reader)
                // An explicit JSON null for verses is rejected here, while every other key accepts
                // null.
                5 -> verses = listOfVerseEntityAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("verses", "verses", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent keys other than verses stay null, but a missing verses key throws. For example,
        // {"id":1} fails, while {"verses":[]} yields an entity whose other fields are all null.
        return VersesItemEntity(
            id = id,
            textAR = textAR,
            text = text,
            transliteration = transliteration,
            verseCount = verseCount,
            verses = verses ?: throw Util.missingProperty("verses", "verses", reader)
        )
    }

    /**
     * A null value is rejected outright and needs the nullSafe wrapper. Otherwise all six keys are
     * written in options order, and null fields are passed to the delegate adapters.
     */
    override fun toJson(writer: JsonWriter, value_: VersesItemEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableIntAdapter.toJson(writer, value_.id)
        writer.name("textAR")
        nullableStringAdapter.toJson(writer, value_.textAR)
        writer.name("text")
        nullableStringAdapter.toJson(writer, value_.text)
        writer.name("transliteration")
        nullableStringAdapter.toJson(writer, value_.transliteration)
        writer.name("verseCount")
        nullableIntAdapter.toJson(writer, value_.verseCount)
        writer.name("verses")
        listOfVerseEntityAdapter.toJson(writer, value_.verses)
        writer.endObject()
    }
}
