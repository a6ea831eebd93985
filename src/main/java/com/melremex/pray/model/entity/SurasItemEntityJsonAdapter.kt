/*
 * Converts SurasItemEntity to and from JSON using the same five keys as the SurahEntity adapter,
 * but with textAR listed before text. Reading matches keys against the options table and routes
 * values to shared nullable Int and String adapters. Because the class has no defaults, it always
 * calls the constructor directly.
 */
package com.melremex.pray.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SurasItemEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SurasItemEntity>() {
  /**
   * The when branches in fromJson depend on this order: index 1 is textAR and index 2 is text, the
   * reverse of the SurahEntity adapter.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "textAR", "text",
      "transliteration", "verseCount")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "textAR")

  /**
   * Capacity 37 equals the length of the result: 21 characters for the prefix, 15 for the name and
   * 1 for the parenthesis.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("SurasItemEntity").append(')') }

  override fun fromJson(reader: JsonReader): SurasItemEntity {
    var id: Int? = null
    var textAR: String? = null
    var text: String? = null
    var transliteration: String? = null
    var verseCount: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = nullableIntAdapter.fromJson(reader)
        1 -> textAR = nullableStringAdapter.fromJson(reader)
        2 -> text = nullableStringAdapter.fromJson(reader)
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
    return SurasItemEntity(
        id = id,
        textAR = textAR,
        text = text,
        transliteration = transliteration,
        verseCount = verseCount
    )
  }

  override fun toJson(writer: JsonWriter, value_: SurasItemEntity?) {
    // Moshi's nullSafe wrapper deals with null before this point, while a bare adapter throws
    // instead.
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
    writer.endObject()
  }
}
