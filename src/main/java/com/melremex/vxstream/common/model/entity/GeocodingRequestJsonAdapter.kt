/*
 * Converts GeocodingRequest to and from JSON with one delegate adapter per field type. Reading
 * fills three locals from known keys and calls the constructor directly. No mask is kept because
 * no parameter has a default, so absent keys simply stay null.
 */
package com.melremex.vxstream.common.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GeocodingRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GeocodingRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("language", "location", "radius")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "language")

  private val nullableLocationAdapter: JsonAdapter<Location?> =
      moshi.adapter(Location::class.java, emptySet(), "location")

  /**
   * javaObjectType requests the boxed Integer adapter so a JSON null radius can be read and
   * written.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "radius")

  override fun toString(): String = "GeneratedJsonAdapter(GeocodingRequest)"

  override fun fromJson(reader: JsonReader): GeocodingRequest? {
    var language: String? = null
    var location: Location? = null
    var radius: Int? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are skipped; a repeated key keeps its last value.
          reader.skipName()
          reader.skipValue()
        }
        0 -> language = nullableStringAdapter.fromJson(reader)
        1 -> location = nullableLocationAdapter.fromJson(reader)
        2 -> radius = nullableIntAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return GeocodingRequest(
        language = language,
        location = location,
        radius = radius
    )
  }

  override fun toJson(writer: JsonWriter, value_: GeocodingRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All three keys are written in fixed order, nulls included, subject to the writer's
    // serializeNulls setting.
    writer.beginObject()
    writer.name("language")
    nullableStringAdapter.toJson(writer, value_.language)
    writer.name("location")
    nullableLocationAdapter.toJson(writer, value_.location)
    writer.name("radius")
    nullableIntAdapter.toJson(writer, value_.radius)
    writer.endObject()
  }
}
