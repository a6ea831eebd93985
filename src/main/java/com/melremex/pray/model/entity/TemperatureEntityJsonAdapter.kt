/*
 * Converts TemperatureEntity to and from a JSON object with keys c and f. Both fields go through
 * one shared nullable Double adapter, taken from the Moshi instance when this adapter is built.
 * Reading matches names against a prebuilt options table, so the keys may arrive in any order.
 */
package com.melremex.pray.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class TemperatureEntityJsonAdapter(moshi: Moshi) : JsonAdapter<TemperatureEntity>() {
  /**
   * Position 0 maps to c and position 1 to f, and selectName returns these positions.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("c", "f")

  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "c")

  override fun toString(): String = "GeneratedJsonAdapter(TemperatureEntity)"

  override fun fromJson(reader: JsonReader): TemperatureEntity {
    // A key missing from the input leaves its field null, and a repeated key keeps the last value
    // read.
    var c: Double? = null
    var f: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          c = nullableDoubleAdapter.fromJson(reader)
        }
        1 -> {
          f = nullableDoubleAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TemperatureEntity(
        c = c,
        f = f
    )
  }

  override fun toJson(writer: JsonWriter, value_: TemperatureEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("c")
    nullableDoubleAdapter.toJson(writer, value_.c)
    writer.name("f")
    nullableDoubleAdapter.toJson(writer, value_.f)
    writer.endObject()
  }
}
