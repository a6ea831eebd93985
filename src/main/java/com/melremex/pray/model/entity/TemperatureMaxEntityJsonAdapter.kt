/*
 * Converts TemperatureMaxEntity to and from a JSON object of c and f. A single nullable Double
 * adapter, obtained from Moshi once for each adapter instance, handles both values.
 */
package com.melremex.pray.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class TemperatureMaxEntityJsonAdapter(moshi: Moshi) :
    JsonAdapter<TemperatureMaxEntity>() {
  private val options: JsonReader.Options = JsonReader.Options.of("c", "f")

  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "c")

  override fun toString(): String = "GeneratedJsonAdapter(TemperatureMaxEntity)"

  override fun fromJson(reader: JsonReader): TemperatureMaxEntity {
    var c: Double? = null
    var f: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // For example, {"f":2.5,"x":1,"c":1.0} selects 1, then -1 and skips x, then 0, giving c=1.0
      // and f=2.5.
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
    // endObject consumes the closing brace, which leaves the reader just past this object for any
    // enclosing parse.
    reader.endObject()
    return TemperatureMaxEntity(
        c = c,
        f = f
    )
  }

  override fun toJson(writer: JsonWriter, value_: TemperatureMaxEntity?) {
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
