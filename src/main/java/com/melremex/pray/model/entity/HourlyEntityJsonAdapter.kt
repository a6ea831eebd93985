/*
 * Reads and writes HourlyEntity as a JSON object with keys time, temperature and weatherIcon. The
 * time and weatherIcon fields share one nullable string adapter, while temperature goes through an
 * adapter for TemperatureEntity that comes from the same Moshi instance. fromJson collects values
 * into local variables and builds the entity once the object closes. toJson writes all three keys
 * in a fixed order, with nulls included.
 */
package com.melremex.pray.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class HourlyEntityJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<HourlyEntity>() {
  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("HourlyEntity").append(')')
    }


  /**
   * Positions 0, 1 and 2 map to time, temperature and weatherIcon in the when branches of
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("time", "temperature",
      "weatherIcon")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "time")

  private val nullableTemperatureEntityAdapter: JsonAdapter<TemperatureEntity?> =
      moshi.adapter(TemperatureEntity::class.java, emptySet(), "temperature")

  public override fun fromJson(reader: JsonReader): HourlyEntity {
    var time: String? = null
    var temperature: TemperatureEntity? = null
    var weatherIcon: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> time = nullableStringAdapter.fromJson(reader)
        // A JSON null here gives a null temperature, which toHourlyViewEntity later replaces with
        // 0.0 values.
        1 -> temperature = nullableTemperatureEntityAdapter.fromJson(reader)
        2 -> weatherIcon = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return HourlyEntity(
        time = time,
        temperature = temperature,
        weatherIcon = weatherIcon
    )
  }

  public override fun toJson(writer: JsonWriter, value_: HourlyEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("time")
    nullableStringAdapter.toJson(writer, value_.time)
    writer.name("temperature")
    nullableTemperatureEntityAdapter.toJson(writer, value_.temperature)
    writer.name("weatherIcon")
    nullableStringAdapter.toJson(writer, value_.weatherIcon)
    writer.endObject()
  }
}
