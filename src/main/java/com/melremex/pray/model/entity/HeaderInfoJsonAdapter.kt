/*
 * Reads and writes a HeaderInfo as a JSON object holding only a pageTitle key. fromJson keeps the
 * last pageTitle it sees, skips every other key together with its value, and yields a null title
 * when the key is absent. toJson writes the key even when the title is null, and it throws on a
 * null object.
 */
package com.melremex.pray.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class HeaderInfoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<HeaderInfo>() {
  public override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("HeaderInfo").append(')')
    }


  /**
   * Index 0 in the when branches of fromJson refers to this single name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("pageTitle")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "pageTitle")

  public override fun fromJson(reader: JsonReader): HeaderInfo {
    var pageTitle: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> pageTitle = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return HeaderInfo(
        pageTitle = pageTitle
    )
  }

  public override fun toJson(writer: JsonWriter, value_: HeaderInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("pageTitle")
    nullableStringAdapter.toJson(writer, value_.pageTitle)
    writer.endObject()
  }
}
