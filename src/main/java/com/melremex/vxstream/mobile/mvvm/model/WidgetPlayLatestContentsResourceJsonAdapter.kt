/*
 * Reads and writes WidgetPlayLatestContentsResource as a JSON object with four optional keys,
 * delegating each value to an adapter obtained from the Moshi instance. Reading matches names
 * against a fixed options table, and any absent key leaves its field null.
 */
package com.melremex.vxstream.mobile.mvvm.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class WidgetPlayLatestContentsResourceJsonAdapter(
  moshi: Moshi
) : JsonAdapter<WidgetPlayLatestContentsResource>() {
  /**
   * The index of each name here is the value selectName returns, so this order must match the
   * branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("content", "video", "image",
      "badgeText")

  private val nullableContentEntityAdapter: JsonAdapter<ContentEntity?> =
      moshi.adapter<ContentEntity?>(ContentEntity::class.java, emptySet(), "content")

  private val nullableVideoEntityAdapter: JsonAdapter<VideoEntity?> =
      moshi.adapter<VideoEntity?>(VideoEntity::class.java, emptySet(), "video")

  /**
   * This one adapter serves both image and badgeText.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "image")

  override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("WidgetPlayLatestContentsResource").append(')') }

  override fun fromJson(reader: JsonReader): WidgetPlayLatestContentsResource {
    reader.beginObject()
    var content: ContentEntity? = null
    var video: VideoEntity? = null
    var image: String? = null
    var badgeText: String? = null
    // Keys may arrive in any order; a repeated key overwrites the earlier value.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> content = nullableContentEntityAdapter.fromJson(reader)
        1 -> video = nullableVideoEntityAdapter.fromJson(reader)
        2 -> image = nullableStringAdapter.fromJson(reader)
        3 -> badgeText = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Every field is nullable with no default, so the constructor can be called directly whatever
    // keys were seen.
    return WidgetPlayLatestContentsResource(
        content = content,
        video = video,
        image = image,
        badgeText = badgeText
    )
  }

  /**
   * All four names are always emitted in fixed order; whether a null value keeps its name depends
   * on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: WidgetPlayLatestContentsResource?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("content")
    nullableContentEntityAdapter.toJson(writer, value_.content)
    writer.name("video")
    nullableVideoEntityAdapter.toJson(writer, value_.video)
    writer.name("image")
    nullableStringAdapter.toJson(writer, value_.image)
    writer.name("badgeText")
    nullableStringAdapter.toJson(writer, value_.badgeText)
    writer.endObject()
  }
}
