/*
 * Converts SurahEntity to and from a JSON object with the keys id, text, textAR, transliteration
 * and verseCount. Reading walks the object once and matches each key against the options table. It
 * hands each value to one of two shared nullable adapters and then builds the entity. Writing
 * emits the same five keys in that order.
 */
package com.melremex.pray.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SurahEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SurahEntity>() {
  /**
   * The order of the keys here fixes the index that selectName returns, so the branches in
   * fromJson must use the same numbering.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "text", "textAR",
      "transliteration", "verseCount")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "text")

  /**
   * Capacity 33 is the exact length of the result: 21 characters for the prefix, 11 for the type
   * name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("SurahEntity").append(')') }

  override fun fromJson(reader: JsonReader): SurahEntity {
    var id: Int? = null
    var text: String? = null
    var textAR: String? = null
    var transliteration: String? = null
    var verseCount: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key appears twice, the last value wins; if a key is missing, its field stays null.
      when (reader.selectName(options)) {
        0 -> id = nullableIntAdapter.fromJson(reader)
        1 -> text = nullableStringAdapter.fromJson(reader)
        2 -> textAR = nullableStringAdapter.fromJson(reader)
        3 -> transliteration = nullableStringAdapter.fromJson(reader)
        4 -> verseCount = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SurahEntity(
        id = id,
        text = text,
        textAR = textAR,
        transliteration = transliteration,
        verseCount = verseCount
    )
  }

  override fun toJson(writer: JsonWriter, value_: SurahEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableIntAdapter.toJson(writer, value_.id)
    writer.name("text")
    nullableStringAdapter.toJson(writer, value_.text)
    writer.name("textAR")
    nullableStringAdapter.toJson(writer, value_.textAR)
    writer.name("transliteration")
    nullableStringAdapter.toJson(writer, value_.transliteration)
    writer.name("verseCount")
    nullableIntAdapter.toJson(writer, value_.verseCount)
    writer.endObject()
  }
}
