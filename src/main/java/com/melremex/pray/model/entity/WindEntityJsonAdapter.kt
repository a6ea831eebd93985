/*
 * Reads and writes WindEntity as a JSON object with optional kph and mph fields. Reading matches
 * each name against a fixed option list by index and skips unknown names. Writing always emits
 * both names and hands null values to the nested Double adapter.
 */
package com.melremex.pray.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class WindEntityJsonAdapter(moshi: Moshi) : JsonAdapter<WindEntity>() {
  /**
   * The order here sets the when branches below: index 0 is kph and index 1 is mph.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("kph", "mph")

  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "kph")

  public override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("WindEntity").append(')') }

  public override fun fromJson(reader: JsonReader): WindEntity {
    var kph: Double? = null
    var mph: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If a key repeats, the later value wins; if a key is absent, its field stays null.
        0 -> kph = nullableDoubleAdapter.fromJson(reader)
        1 -> mph = nullableDoubleAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return WindEntity(
        kph = kph,
        mph = mph
    )
  }

  public override fun toJson(writer: JsonWriter, value_: WindEntity?) {
    if (value_ == null) {
      // A null value throws here instead of being written as JSON null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("kph")
    nullableDoubleAdapter.toJson(writer, value_.kph)
    writer.name("mph")
    nullableDoubleAdapter.toJson(writer, value_.mph)
    writer.endObject()
  }
}
