/*
 * Reads and writes LanguageEntity as a JSON object with Moshi, passing each value to a nullable
 * Int, String or Boolean adapter taken from the Moshi instance at construction. Reading matches
 * each key against a fixed option table by index and stores the value in a local variable. It
 * skips unknown keys and builds the entity once the object closes. Writing emits all nine keys in
 * a fixed order.
 */
package com.melremex.vxstream.common.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * This is a Moshi adapter for converting JSON into the [LanguageEntity] class.
 */
internal class LanguageEntityJsonAdapter(moshi: Moshi) : JsonAdapter<LanguageEntity>() {
  /**
   * A name's position in this list is the index selectName returns, so the when branches in
   * fromJson must follow the same order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "langCode", "langCode3",
      "title", "englishName", "translationUrl", "rtl", "version", "quranEnabled")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "langCode")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "rtl")

  /**
   * Capacity 36 is the exact length of "GeneratedJsonAdapter(LanguageEntity)".
   */
  override fun toString(): String = buildString(36) {
    append("GeneratedJsonAdapter").append('(').append("LanguageEntity").append(')')
  }

  override fun fromJson(reader: JsonReader): LanguageEntity {
    var id: Int? = null
    var langCode: String? = null
    var langCode3: String? = null
    var title: String? = null
    var englishName: String? = null
    var translationUrl: String? = null
    var rtl: Boolean? = null
    var version: String? = null
    var quranEnabled: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key not in options yields -1. A repeated key is read again and the later value
      // overwrites the earlier one, so two "title" keys keep the second.
      when (reader.selectName(options)) {
        0 -> id = nullableIntAdapter.fromJson(reader)
        1 -> langCode = nullableStringAdapter.fromJson(reader)
        2 -> langCode3 = nullableStringAdapter.fromJson(reader)
        3 -> title = nullableStringAdapter.fromJson(reader)
        4 -> englishName = nullableStringAdapter.fromJson(reader)
        5 -> translationUrl = nullableStringAdapter.fromJson(reader)
        6 -> rtl = nullableBooleanAdapter.fromJson(reader)
        7 -> version = nullableStringAdapter.fromJson(reader)
        8 -> quranEnabled = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and the value must be skipped so that the reader stands at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key absent from the JSON leaves its variable null, so a missing field never stops the
    // entity from being built.
    return LanguageEntity(
        id = id,
        langCode = langCode,
        langCode3 = langCode3,
        title = title,
        englishName = englishName,
        translationUrl = translationUrl,
        rtl = rtl,
        version = version,
        quranEnabled = quranEnabled
        ,
    )
  }

  override fun toJson(writer: JsonWriter, value: LanguageEntity?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is named even when its value is null; whether the null pair appears in the output
    // depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("id")
    nullableIntAdapter.toJson(writer, value.id)
    writer.name("langCode")
    nullableStringAdapter.toJson(writer, value.langCode)
    writer.name("langCode3")
    nullableStringAdapter.toJson(writer, value.langCode3)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value.title)
    writer.name("englishName")
    nullableStringAdapter.toJson(writer, value.englishName)
    writer.name("translationUrl")
    nullableStringAdapter.toJson(writer, value.translationUrl)
    writer.name("rtl")
    nullableBooleanAdapter.toJson(writer, value.rtl)
    writer.name("version")
    nullableStringAdapter.toJson(writer, value.version)
    writer.name("quranEnabled")
    nullableBooleanAdapter.toJson(writer, value.quranEnabled)
    writer.endObject()
  }
}
