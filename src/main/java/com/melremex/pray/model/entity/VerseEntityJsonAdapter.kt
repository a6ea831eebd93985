/*
 * Reads and writes VerseEntity as a JSON object through Moshi. fromJson matches each field name
 * against a fixed options list and fills local variables using delegate adapters for each type. It
 * skips unknown names and builds the entity only after the object closes, so required fields are
 * checked last. toJson writes all eight fields in a fixed order using the same delegate adapters.
 */
package com.melremex.pray.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class VerseEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VerseEntity>() {
  /**
   * The position of each name in this list is the index that fromJson matches on. Reordering the
   * names would send values to the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "suraId", "text", "textAR",
      "transliteration", "verseNo", "pageNo", "audioTime")

  /**
   * This non-null adapter is shared by id and suraId.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "text")

  /**
   * javaObjectType gives the boxed Integer type, so verseNo and pageNo can carry null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "verseNo")

  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter<Double?>(Double::class.javaObjectType, emptySet(), "audioTime")

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("VerseEntity").append(')')
  }

  override fun fromJson(reader: JsonReader): VerseEntity {
    var id: Int? = null
    var suraId: Int? = null
    var text: String? = null
    var textAR: String? = null
    var transliteration: String? = null
    var verseNo: Int? = null
    var pageNo: Int? = null
    var audioTime: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for id fails here at once. A missing id fails only after endObject.
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> suraId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("suraId", "suraId",
            reader)
        // The text fields accept null, so a JSON null or an absent key both leave them null.
        2 -> text = nullableStringAdapter.fromJson(reader)
        3 -> textAR = nullableStringAdapter.fromJson(reader)
        4 -> transliteration = nullableStringAdapter.fromJson(reader)
        5 -> verseNo = nullableIntAdapter.fromJson(reader)
        6 -> pageNo = nullableIntAdapter.fromJson(reader)
        7 -> audioTime = nullableDoubleAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, the input {"suraId":2} reaches this point with id still null, so
    // missingProperty is thrown for id.
    return VerseEntity(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        suraId = suraId ?: throw Util.missingProperty("suraId", "suraId", reader),
        text = text,
        textAR = textAR,
        transliteration = transliteration,
        verseNo = verseNo,
        pageNo = pageNo,
        audioTime = audioTime
    )
  }

  override fun toJson(writer: JsonWriter, value: VerseEntity?) {
    // Null values are rejected here rather than written as JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value.id)
    writer.name("suraId")
    intAdapter.toJson(writer, value.suraId)
    writer.name("text")
    nullableStringAdapter.toJson(writer, value.text)
    writer.name("textAR")
    nullableStringAdapter.toJson(writer, value.textAR)
    writer.name("transliteration")
    nullableStringAdapter.toJson(writer, value.transliteration)
    writer.name("verseNo")
    nullableIntAdapter.toJson(writer, value.verseNo)
    writer.name("pageNo")
    nullableIntAdapter.toJson(writer, value.pageNo)
    writer.name("audioTime")
    nullableDoubleAdapter.toJson(writer, value.audioTime)
    writer.endObject()
  }
}
