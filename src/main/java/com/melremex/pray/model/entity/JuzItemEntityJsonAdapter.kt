/*
 * Converts JuzItemEntity to and from JSON with Moshi. Each field goes through a child adapter
 * taken once from the Moshi instance. Reading walks the object's keys and matches each one against
 * a fixed name table, then builds the entity once the object ends. Writing emits all three keys in
 * a fixed order.
 */
package com.melremex.pray.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class JuzItemEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<JuzItemEntity>() {
  /**
   * The index order here must match the when branches in fromJson: 0 is id, 1 is text, 2 is suras.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "text", "suras")

  private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "id")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "text")

  private val surasAdapter: JsonAdapter<List<SurasItemEntity>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SurasItemEntity::class.java),
      emptySet(), "suras")

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("JuzItemEntity").append(')')
    }

  override fun fromJson(reader: JsonReader): JuzItemEntity {
    var id: Int? = null
    var text: String? = null
    var suras: List<SurasItemEntity>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = intAdapter.fromJson(reader)
        1 -> text = stringAdapter.fromJson(reader)
        2 -> suras = surasAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key missing from the input leaves its variable null, so {"id":3} yields an entity whose
    // text and suras are null.
    return JuzItemEntity(
        id = id,
        text = text,
        suras = suras
    )
  }

  override fun toJson(writer: JsonWriter, value_: JuzItemEntity?) {
    // A null entity is rejected; callers that need null output must wrap this adapter with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("text")
    stringAdapter.toJson(writer, value_.text)
    writer.name("suras")
    surasAdapter.toJson(writer, value_.suras)
    writer.endObject()
  }
}
