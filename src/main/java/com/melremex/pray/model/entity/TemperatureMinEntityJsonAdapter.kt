/*
 * Turns a JSON object into TemperatureMinEntity and back, sending c and f through one nullable
 * Double adapter. Reading accepts missing, extra and reordered keys, while writing needs a
 * non-null entity.
 */
package com.melremex.pray.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class TemperatureMinEntityJsonAdapter(moshi: Moshi) :
    JsonAdapter<TemperatureMinEntity>() {
  private val options: JsonReader.Options = JsonReader.Options.of("c", "f")

  /**
   * The "c" argument only labels this adapter in Moshi error messages, and the same instance also
   * reads and writes f.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "c")

  override fun toString(): String = "GeneratedJsonAdapter(TemperatureMinEntity)"

  override fun fromJson(reader: JsonReader): TemperatureMinEntity {
    var c: Double? = null
    var f: Double? = null
    // beginObject throws if the next token does not start an object, so an array or a scalar fails
    // here.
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
    return TemperatureMinEntity(
        c = c,
        f = f
    )
  }

  override fun toJson(writer: JsonWriter, value_: TemperatureMinEntity?) {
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
