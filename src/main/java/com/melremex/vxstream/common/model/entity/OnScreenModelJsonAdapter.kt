/*
 * Maps an OnScreenModel to and from a JSON object whose keys match its nine fields. A Moshi
 * instance supplies one nullable adapter each for String, Double and Int, and each adapter is
 * shared by every field of that type. fromJson collects values into local variables, then builds
 * the model once the object ends. toJson writes the nine keys in a fixed order.
 */
package com.melremex.vxstream.common.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class OnScreenModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OnScreenModel>() {
  /**
   * selectName returns a key's index in this list, so the order here must match the 0 to 8
   * branches in fromJson; reordering the list would send values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("logo", "positionX", "positionY",
      "regionX", "regionY", "sizeWidth", "sizeHeight", "opacity", "opacityController")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "logo")

  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "positionX")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "sizeWidth")

  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("OnScreenModel").append(')') }

  public override fun fromJson(reader: JsonReader): OnScreenModel {
    // Every field starts null, so a key absent from the JSON leaves that field null, and a
    // repeated key keeps its last value.
    var logo: String? = null
    var positionX: Double? = null
    var positionY: Double? = null
    var regionX: String? = null
    var regionY: String? = null
    var sizeWidth: Int? = null
    var sizeHeight: Int? = null
    var opacity: Double? = null
    var opacityController: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> logo = nullableStringAdapter.fromJson(reader)
        1 -> positionX = nullableDoubleAdapter.fromJson(reader)
        2 -> positionY = nullableDoubleAdapter.fromJson(reader)
        3 -> regionX = nullableStringAdapter.fromJson(reader)
        4 -> regionY = nullableStringAdapter.fromJson(reader)
        5 -> sizeWidth = nullableIntAdapter.fromJson(reader)
        6 -> sizeHeight = nullableIntAdapter.fromJson(reader)
        7 -> opacity = nullableDoubleAdapter.fromJson(reader)
        8 -> opacityController = nullableIntAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return OnScreenModel(
        logo = logo,
        positionX = positionX,
        positionY = positionY,
        regionX = regionX,
        regionY = regionY,
        sizeWidth = sizeWidth,
        sizeHeight = sizeHeight,
        opacity = opacity,
        opacityController = opacityController
    )
  }

  /**
   * A null model is rejected outright instead of being written as JSON null.
   */
  public override fun toJson(writer: JsonWriter, value_: OnScreenModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The keys go out in the same order as options, whatever order they were read in.
    writer.beginObject()
    writer.name("logo")
    nullableStringAdapter.toJson(writer, value_.logo)
    writer.name("positionX")
    nullableDoubleAdapter.toJson(writer, value_.positionX)
    writer.name("positionY")
    nullableDoubleAdapter.toJson(writer, value_.positionY)
    writer.name("regionX")
    nullableStringAdapter.toJson(writer, value_.regionX)
    writer.name("regionY")
    nullableStringAdapter.toJson(writer, value_.regionY)
    writer.name("sizeWidth")
    nullableIntAdapter.toJson(writer, value_.sizeWidth)
    writer.name("sizeHeight")
    nullableIntAdapter.toJson(writer, value_.sizeHeight)
    writer.name("opacity")
    nullableDoubleAdapter.toJson(writer, value_.opacity)
    writer.name("opacityController")
    nullableIntAdapter.toJson(writer, value_.opacityController)
    writer.endObject()
  }
}
