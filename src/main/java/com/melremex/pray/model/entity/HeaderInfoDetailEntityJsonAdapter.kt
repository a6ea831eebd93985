/*
 * Converts HeaderInfoDetailEntity to and from a JSON object with one optional pageTitle key.
 * Reading skips any other keys and builds the entity even if pageTitle is missing.
 */
package com.melremex.pray.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class HeaderInfoDetailEntityJsonAdapter(moshi: Moshi) : JsonAdapter<com.melremex.pray.model.entity.HeaderInfoDetailEntity>() {
  private val options: JsonReader.Options = JsonReader.Options.of("pageTitle")

  /**
   * The adapter is nullable, so a JSON null title is kept as null instead of throwing.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "pageTitle")

  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("HeaderInfoDetailEntity").append(')')
  }

  public override fun fromJson(reader: JsonReader): HeaderInfoDetailEntity {
      var pageTitle: String? = null
      reader.beginObject()
      while (reader.hasNext()) {
          when (reader.selectName(this.options)) {
              // A repeated pageTitle key overwrites the earlier value.
              0 -> pageTitle = this.nullableStringAdapter.fromJson(reader)
              -1 -> {
                  reader.skipName()
                  reader.skipValue()
              }
          }
      }
      reader.endObject()
      return HeaderInfoDetailEntity(
          pageTitle = pageTitle
      )
  }

  public override fun toJson(writer: JsonWriter, value_: HeaderInfoDetailEntity?) {
      if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("pageTitle")
      // Whether a null title appears in the output depends on the writer's serializeNulls setting.
      this.nullableStringAdapter.toJson(writer, value_.pageTitle)
      writer.endObject()
  }
}
