/*
 * Converts HadithResource to and from a JSON object, handing each field to an adapter obtained
 * from the Moshi instance when this adapter is built. Reading walks the object's names once, keeps
 * each recognised value in a local, and builds the result only after the object is closed. Writing
 * emits headerInfo then hadiths and rejects a null value.
 */
package com.melremex.pray.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.melremex.pray.model.entity.HadithEntity
import com.melremex.pray.model.entity.HeaderInfoEntity

public class HadithResourceJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<HadithResource>() {
  /**
   * selectName returns each name's index in this list, so 0 means headerInfo and 1 means hadiths
   * in the branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("headerInfo", "hadiths")

  private val headerInfoEntityAdapter: JsonAdapter<HeaderInfoEntity> =
      moshi.adapter(HeaderInfoEntity::class.java, emptySet(), "headerInfo")

  private val listOfHadithEntityAdapter: JsonAdapter<List<HadithEntity>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, HadithEntity::class.java), emptySet(),
      "hadiths")

  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("HadithResource").append(')') }

  public override fun fromJson(reader: JsonReader): HadithResource? {
    reader.beginObject()

    var headerInfo: HeaderInfoEntity? = null

    var hadiths: List<HadithEntity>? = null

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for a known field throws at once instead of reaching the
        // missing-property check.
        0 -> headerInfo = headerInfoEntityAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("headerInfo", "headerInfo", reader)

        1 -> hadiths = listOfHadithEntityAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("hadiths", "hadiths", reader)

        -1 -> {
          // Unlisted names give -1 and are dropped together with their values, so extra fields do
          // not fail parsing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A field never seen stays null and throws a missing-property error; a repeated name keeps its
    // last value.
    return HadithResource(
        headerInfo = headerInfo ?: throw Util.missingProperty("headerInfo", "headerInfo", reader),
        hadiths = hadiths ?: throw Util.missingProperty("hadiths", "hadiths", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: HadithResource?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("headerInfo")
    headerInfoEntityAdapter.toJson(writer, value_.headerInfo)
    writer.name("hadiths")
    listOfHadithEntityAdapter.toJson(writer, value_.hadiths)
    writer.endObject()
  }
}
