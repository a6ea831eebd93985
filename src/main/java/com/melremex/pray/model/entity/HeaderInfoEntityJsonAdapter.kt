/*
 * Reads and writes HeaderInfoEntity as a JSON object with keys pageTitle, helpTitle and
 * helpTextHtml, using one shared nullable string adapter for all three. fromJson matches each name
 * against a prebuilt options table, keeps values in local variables, and builds the entity only
 * after the object ends. toJson writes all three keys in a fixed order, including keys whose value
 * is null.
 */
package com.melremex.pray.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class HeaderInfoEntityJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<HeaderInfoEntity>() {
  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("HeaderInfoEntity").append(')')
    }


  /**
   * Indices 0 to 2 follow this order and must stay in step with the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("pageTitle", "helpTitle",
      "helpTextHtml")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "pageTitle")

  public override fun fromJson(reader: JsonReader): HeaderInfoEntity {
    var pageTitle: String? = null
    var helpTitle: String? = null
    var helpTextHtml: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // A key that appears twice keeps its last value, and a key that never appears leaves its
      // field null.
      when (reader.selectName(options)) {
        0 -> pageTitle = nullableStringAdapter.fromJson(reader)
        1 -> helpTitle = nullableStringAdapter.fromJson(reader)
        2 -> helpTextHtml = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return HeaderInfoEntity(
        pageTitle = pageTitle,
        helpTitle = helpTitle,
        helpTextHtml = helpTextHtml
    )
  }

  public override fun toJson(writer: JsonWriter, value_: HeaderInfoEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("pageTitle")
    nullableStringAdapter.toJson(writer, value_.pageTitle)
    writer.name("helpTitle")
    nullableStringAdapter.toJson(writer, value_.helpTitle)
    writer.name("helpTextHtml")
    nullableStringAdapter.toJson(writer, value_.helpTextHtml)
    writer.endObject()
  }
}
