/*
 * Reads and writes ConfigPlayResource as a JSON object with Moshi, and treats all four properties
 * as required and non-null. fromJson gathers values into nullable locals and builds the object
 * only after endObject. A JSON null therefore fails at once, while an absent key fails only after
 * the whole object is read. toJson writes the four names in options order.
 */
package com.melremex.vxstream.common.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class ConfigPlayResourceJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ConfigPlayResource>() {
  /**
   * Indices from selectName follow this order and must stay aligned with the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("avodEnabled", "liveTvEnabled",
      "previewEnabled", "bitmovinAnalyticsEnabled")

  /**
   * One boolean adapter serves all three flags.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "avodEnabled")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "bitmovinAnalyticsEnabled")

  /**
   * Capacity 40 equals the result length: 21 for the prefix, 18 for the type name, 1 for the
   * parenthesis.
   */
  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("ConfigPlayResource").append(')') }

  public override fun fromJson(reader: JsonReader): ConfigPlayResource {
    var avodEnabled: Boolean? = null
    var liveTvEnabled: Boolean? = null
    var previewEnabled: Boolean? = null
    var bitmovinAnalyticsEnabled: List<String>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for any known key throws through unexpectedNull, which names the property,
        // instead of storing null.
        0 -> avodEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("avodEnabled",
            "avodEnabled", reader)
        1 -> liveTvEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("liveTvEnabled", "liveTvEnabled", reader)
        2 -> previewEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("previewEnabled",
            "previewEnabled", reader)
        3 -> bitmovinAnalyticsEnabled = listOfStringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("bitmovinAnalyticsEnabled", "bitmovinAnalyticsEnabled", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A local that is still null here means its key never appeared, and missingProperty reports
    // that name; for example, an object with only the three flags fails on
    // bitmovinAnalyticsEnabled.
    @Suppress("USELESS_ELVIS")
    return ConfigPlayResource(
        avodEnabled = avodEnabled ?: throw Util.missingProperty("avodEnabled", "avodEnabled",
        reader),
        liveTvEnabled = liveTvEnabled ?: throw Util.missingProperty("liveTvEnabled",
        "liveTvEnabled", reader),
        previewEnabled = previewEnabled ?: throw Util.missingProperty("previewEnabled",
        "previewEnabled", reader),
        bitmovinAnalyticsEnabled = bitmovinAnalyticsEnabled ?: throw
            Util.missingProperty("bitmovinAnalyticsEnabled", "bitmovinAnalyticsEnabled", reader)
    )
  }

  /**
   * Every property is written, since the non-null types leave no null to skip.
   */
  public override fun toJson(writer: JsonWriter, value_: ConfigPlayResource?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("avodEnabled")
    booleanAdapter.toJson(writer, value_.avodEnabled)
    writer.name("liveTvEnabled")
    booleanAdapter.toJson(writer, value_.liveTvEnabled)
    writer.name("previewEnabled")
    booleanAdapter.toJson(writer, value_.previewEnabled)
    writer.name("bitmovinAnalyticsEnabled")
    listOfStringAdapter.toJson(writer, value_.bitmovinAnalyticsEnabled)
    writer.endObject()
  }
}
