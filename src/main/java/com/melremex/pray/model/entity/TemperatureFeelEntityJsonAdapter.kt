/*
 * Reads and writes TemperatureFeelEntity as a JSON object with keys c and f, using one nullable
 * Double adapter for both fields. fromJson walks the object once, and toJson always writes c
 * before f.
 */
package com.melremex.pray.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class TemperatureFeelEntityJsonAdapter(moshi: Moshi) :
    JsonAdapter<TemperatureFeelEntity>() {
  private val options: JsonReader.Options = JsonReader.Options.of("c", "f")

  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "c")

  override fun toString(): String = "GeneratedJsonAdapter(TemperatureFeelEntity)"

  override fun fromJson(reader: JsonReader): TemperatureFeelEntity {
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
          // The value must be skipped after its name, or the next hasNext and selectName would
          // land on an unread value.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TemperatureFeelEntity(
        c = c,
        f = f
    )
  }

  override fun toJson(writer: JsonWriter, value_: TemperatureFeelEntity?) {
    // A null entity throws here, so a nullable field of this type elsewhere needs this adapter
    // wrapped with nullSafe.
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
