/*
 * Converts HadithsDetailEntity to and from a JSON object whose four keys match its fields. Reading
 * walks the object's members and matches each name against a fixed option table. Each value goes
 * to an Int or String adapter taken from the Moshi instance, and the results collect in nullable
 * locals. They are checked and the entity built only after the object closes. Writing emits the
 * same four keys in a fixed order.
 */
package com.melremex.pray.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class HadithsDetailEntityJsonAdapter(moshi: Moshi) : JsonAdapter<com.melremex.pray.model.entity.HadithsDetailEntity>() {
  /**
   * Option indices 0 to 3 drive the when branches in fromJson, so the order here must match them.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "textAR", "text", "reference")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  /**
   * One String adapter is shared by textAR, text and reference.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "textAR")

  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("HadithsDetailEntity").append(')')
  }

  public override fun fromJson(reader: JsonReader): HadithsDetailEntity {
      var id: Int? = null
      var textAR: String? = null
      var text: String? = null
      var reference: String? = null
      reader.beginObject()
      while (reader.hasNext()) {
          when (reader.selectName(this.options)) {
              // An explicit JSON null for any field throws at once rather than leaving the local
              // null.
              0 -> id = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                  reader)
              1 -> textAR = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("textAR",
                  "textAR", reader)
              2 -> text = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text",
                  "text", reader)
              3 -> reference = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reference", "reference", reader)
              -1 -> {
                  // Unknown keys, e.g. "extra" in {"id":1,"extra":2,...}, are skipped along with
                  // their value and ignored.
                  reader.skipName()
                  reader.skipValue()
              }
          }
      }
      reader.endObject()
      // A key absent from the object throws a missing-property error here; duplicate keys keep the
      // last value read.
      return HadithsDetailEntity(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          textAR = textAR ?: throw Util.missingProperty("textAR", "textAR", reader),
          text = text ?: throw Util.missingProperty("text", "text", reader),
          reference = reference ?: throw Util.missingProperty("reference", "reference", reader)
      )
  }

  public override fun toJson(writer: JsonWriter, value_: HadithsDetailEntity?) {
      if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("id")
      this.intAdapter.toJson(writer, value_.id)
      writer.name("textAR")
      this.stringAdapter.toJson(writer, value_.textAR)
      writer.name("text")
      this.stringAdapter.toJson(writer, value_.text)
      writer.name("reference")
      this.stringAdapter.toJson(writer, value_.reference)
      writer.endObject()
  }
}
