/*
 * Converts HadithDetailResource to and from JSON with Moshi sub-adapters resolved once in the
 * constructor. fromJson reads the three known names in any order and skips all others. It fails
 * when headerInfo or hadith is null or missing. toJson writes headerInfo, hadith and hadithTitle
 * in that order and passes a null title to the string adapter.
 */
package com.melremex.pray.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.melremex.pray.model.entity.HadithsDetailEntity
import com.melremex.pray.model.entity.HeaderInfoDetailEntity

internal class HadithDetailResourceJsonAdapter(moshi: Moshi) : JsonAdapter<HadithDetailResource>() {
  /**
   * Index 0 is headerInfo, 1 is hadith and 2 is hadithTitle. These are the cases matched in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("headerInfo", "hadith", "hadithTitle")
  private val headerInfoDetailEntityAdapter: JsonAdapter<HeaderInfoDetailEntity> = moshi.adapter(HeaderInfoDetailEntity::class.java, emptySet(), "headerInfo")
  private val hadithsDetailEntityAdapter: JsonAdapter<HadithsDetailEntity> = moshi.adapter(HadithsDetailEntity::class.java, emptySet(), "hadith")
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "hadithTitle")

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("HadithDetailResource").append(')') }

  override fun fromJson(reader: JsonReader): HadithDetailResource {
    var headerInfo: HeaderInfoDetailEntity? = null
    var hadith: HadithsDetailEntity? = null
    var hadithTitle: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for headerInfo or hadith throws an unexpected-null error at that key, before
        // the rest of the object is read.
        0 -> headerInfo = headerInfoDetailEntityAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("headerInfo", "headerInfo", reader)
        1 -> hadith = hadithsDetailEntityAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hadith", "hadith", reader)
        // The title accepts both an absent key and an explicit null and stays null in either case.
        2 -> hadithTitle = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required fields are checked only after endObject, so a missing headerInfo is reported once
    // the whole object has been consumed.
    return HadithDetailResource(
        headerInfo = headerInfo ?: throw Util.missingProperty("headerInfo", "headerInfo", reader),
        hadith = hadith ?: throw Util.missingProperty("hadith", "hadith", reader),
        hadithTitle = hadithTitle
    )
  }

  override fun toJson(writer: JsonWriter, value_: HadithDetailResource?) {
    // Only a null resource is rejected here. A nullable context must wrap the adapter with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("headerInfo")
    headerInfoDetailEntityAdapter.toJson(writer, value_.headerInfo)
    writer.name("hadith")
    hadithsDetailEntityAdapter.toJson(writer, value_.hadith)
    writer.name("hadithTitle")
    nullableStringAdapter.toJson(writer, value_.hadithTitle)
    writer.endObject()
  }
}
