/*
 * Serialises QuranJuzResource as a JSON object with headerInfo and items, delegating each field to
 * an adapter taken from the supplied Moshi at construction. Parsing accepts the names in any
 * order, holds values in nullable locals and constructs the data class once the object ends.
 * Serialising writes the two fields in a fixed order and refuses a null value.
 */
package com.melremex.pray.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.melremex.pray.model.entity.HeaderInfo
import com.melremex.pray.model.entity.JuzItemEntity

public class QuranJuzResourceJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<QuranJuzResource>() {
  /**
   * The position of each name is the index selectName returns: 0 for headerInfo, 1 for items.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("headerInfo", "items")

  private val headerInfoAdapter: JsonAdapter<HeaderInfo> = moshi.adapter(HeaderInfo::class.java,
      emptySet(), "headerInfo")

  private val listOfJuzItemEntityAdapter: JsonAdapter<List<JuzItemEntity>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, JuzItemEntity::class.java),
      emptySet(), "items")

  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("QuranJuzResource").append(')') }

  public override fun fromJson(reader: JsonReader): QuranJuzResource? {
    reader.beginObject()

    var headerInfo: HeaderInfo? = null

    var items: List<JuzItemEntity>? = null

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A literal null for either field fails immediately rather than being treated as absent.
        0 -> headerInfo = headerInfoAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("headerInfo", "headerInfo", reader)

        1 -> items = listOfJuzItemEntityAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("items", "items", reader)

        -1 -> {
          // Both calls are needed: the unknown name is skipped first, then its whole value,
          // including any nested content.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absent fields raise a missing-property error here; when a name appears twice, the later
    // value has overwritten the earlier.
    return QuranJuzResource(
        headerInfo = headerInfo ?: throw Util.missingProperty("headerInfo", "headerInfo", reader),
        items = items ?: throw Util.missingProperty("items", "items", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: QuranJuzResource?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("headerInfo")
    headerInfoAdapter.toJson(writer, value_.headerInfo)
    writer.name("items")
    listOfJuzItemEntityAdapter.toJson(writer, value_.items)
    writer.endObject()
  }
}
