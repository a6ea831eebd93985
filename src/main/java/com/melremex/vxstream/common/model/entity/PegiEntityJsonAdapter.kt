/*
 * Converts PegiEntity objects to and from JSON objects with Moshi. Keys are read by their position
 * in a fixed option list and written back in that same order. The three string keys share one
 * nullable adapter, and the id uses a nullable boxed Int adapter, so any key may be absent or
 * null.
 */
package com.melremex.vxstream.common.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PegiEntityJsonAdapter(moshi: Moshi) : JsonAdapter<PegiEntity>() {
  /**
   * The position of each name here is the index that selectName returns, so the branches in
   * fromJson must keep this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("description", "id", "imageUrl",
      "text")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "description")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "id")

  override fun toString(): String {
      return StringBuilder(32).append("GeneratedJsonAdapter(").append("PegiEntity").append(')').toString()
}

  override fun fromJson(reader: JsonReader): PegiEntity {
    var description: String? = null
    var id: Int? = null
    var imageUrl: String? = null
    var text: String? = null
    reader.beginObject()
    // A key missing from the JSON leaves its property null, and a repeated key overwrites the
    // earlier value.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> description = nullableStringAdapter.fromJson(reader)
        1 -> id = nullableIntAdapter.fromJson(reader)
        2 -> imageUrl = nullableStringAdapter.fromJson(reader)
        3 -> text = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, nested objects included, so the loop resumes at
          // the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PegiEntity(
        description = description,
        id = id,
        imageUrl = imageUrl,
        text = text
    )
  }

  override fun toJson(writer: JsonWriter, value_: PegiEntity?) {
    // Null is rejected here, so callers needing nulls wrap this adapter with nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written, even when its value is null.
    writer.beginObject()
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("id")
    nullableIntAdapter.toJson(writer, value_.id)
    writer.name("imageUrl")
    nullableStringAdapter.toJson(writer, value_.imageUrl)
    writer.name("text")
    nullableStringAdapter.toJson(writer, value_.text)
    writer.endObject()
  }
}
