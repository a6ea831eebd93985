/*
 * Reads and writes DuaChaptersEntity as a JSON object with headerInfo and chapters keys, through
 * nullable adapters for HeaderInfo and List<Chapter>. Neither constructor parameter has a default,
 * so fromJson needs no presence mask or reflective constructor and calls the constructor directly.
 */
package com.melremex.pray.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

@Suppress("Unused")
public class DuaChaptersEntityJsonAdapter(moshi: Moshi) :
  JsonAdapter<DuaChaptersEntity>() {
  private val options: JsonReader.Options = JsonReader.Options.of("headerInfo", "chapters")

  private val nullableHeaderInfoAdapter: JsonAdapter<HeaderInfo?> =
      moshi.adapter(HeaderInfo::class.java, emptySet(), "headerInfo")

  private val nullableListOfChapterAdapter: JsonAdapter<List<Chapter>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Chapter::class.java), emptySet(),
      "chapters")

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("DuaChaptersEntity").append(')')
  }

  override fun fromJson(reader: JsonReader): DuaChaptersEntity {
    var headerInfo: HeaderInfo? = null
    var chapters: List<Chapter>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, and unknown keys are skipped along with their
      // values.
      when (reader.selectName(options)) {
        0 -> headerInfo = nullableHeaderInfoAdapter.fromJson(reader)

        1 -> chapters = nullableListOfChapterAdapter.fromJson(reader)

        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing key and an explicit JSON null both leave the local as null, so the entity cannot
    // tell the two apart.
    return DuaChaptersEntity(
      headerInfo = headerInfo,
      chapters = chapters
    )
  }

  override fun toJson(writer: JsonWriter, value_: DuaChaptersEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("headerInfo")
    nullableHeaderInfoAdapter.toJson(writer, value_.headerInfo)
    writer.name("chapters")
    nullableListOfChapterAdapter.toJson(writer, value_.chapters)
    writer.endObject()
  }
}
