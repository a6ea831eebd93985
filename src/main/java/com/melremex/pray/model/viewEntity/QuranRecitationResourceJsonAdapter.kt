/*
 * Reads and writes QuranRecitationResource as a JSON object with the keys id, name and imageUrl.
 * Values go to a nullable Int adapter, and both string keys share one nullable String adapter.
 */
package com.melremex.pray.model.viewEntity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class QuranRecitationResourceJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<QuranRecitationResource>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "imageUrl")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  override fun toString(): String = "GeneratedJsonAdapter(QuranRecitationResource)"

  /**
   * Every property is nullable and has no default, so a missing key and an explicit JSON null both
   * give null. Unknown keys are skipped, and when a key repeats, its last value wins.
   */
  override fun fromJson(reader: JsonReader): QuranRecitationResource {
    var id: Int? = null
    var name: String? = null
    var imageUrl: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> id = nullableIntAdapter.fromJson(reader)
        1 -> name = nullableStringAdapter.fromJson(reader)
        2 -> imageUrl = nullableStringAdapter.fromJson(reader)
        else -> {
        }
      }
    }
    reader.endObject()
    return QuranRecitationResource(
        id = id,
        name = name,
        imageUrl = imageUrl
    )
  }

  /**
   * Writes all three keys in options order and passes null values on to the delegate adapters;
   * this method drops none of them.
   */
  override fun toJson(writer: JsonWriter, value_: QuranRecitationResource?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableIntAdapter.toJson(writer, value_.id)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("imageUrl")
    nullableStringAdapter.toJson(writer, value_.imageUrl)
    writer.endObject()
  }
}
