/*
 * Reads and writes DuasByChapterResource JSON through Moshi, passing each field to a sub-adapter
 * that is looked up once from the Moshi instance at construction. fromJson accepts fields in any
 * order and ignores unknown names. It checks that required fields are present only after the
 * object closes. toJson always writes all three names in a fixed order.
 */
package com.melremex.pray.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.melremex.pray.model.entity.ChapterEntity
import com.melremex.pray.model.entity.DuaItemEntity
import com.melremex.pray.model.entity.HeaderInfo

internal class DuasByChapterResourceJsonAdapter(moshi: Moshi) : JsonAdapter<DuasByChapterResource>() {
  /**
   * Positions in this list drive the when in fromJson: 0 is headerInfo, 1 is duas and 2 is
   * chapter. Any other name selects -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("headerInfo", "duas", "chapter")
  private val nullableHeaderInfoAdapter: JsonAdapter<HeaderInfo?> = moshi.adapter(HeaderInfo::class.java, emptySet(), "headerInfo")
  /**
   * Requested as a parameterized List<DuaItemEntity> type, so Moshi returns a list adapter whose
   * elements are read as DuaItemEntity.
   */
  private val listOfDuaItemEntityAdapter: JsonAdapter<List<DuaItemEntity>> = moshi.adapter(Types.newParameterizedType(List::class.java, DuaItemEntity::class.java), emptySet(), "duas")
  private val chapterEntityAdapter: JsonAdapter<ChapterEntity> = moshi.adapter(ChapterEntity::class.java, emptySet(), "chapter")

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("DuasByChapterResource").append(')') }

  override fun fromJson(reader: JsonReader): DuasByChapterResource {
    var headerInfo: HeaderInfo? = null
    var duas: List<DuaItemEntity>? = null
    var chapter: ChapterEntity? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> headerInfo = nullableHeaderInfoAdapter.fromJson(reader)
        // An explicit JSON null for duas or chapter fails here at once. A key that is absent fails
        // only after the loop.
        1 -> duas = listOfDuaItemEntityAdapter.fromJson(reader) ?: throw Util.unexpectedNull("duas", "duas", reader)
        2 -> chapter = chapterEntityAdapter.fromJson(reader) ?: throw Util.unexpectedNull("chapter", "chapter", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value too leaves the reader at the next name, so an extra entry such as
          // "id": 5 is dropped whole.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // headerInfo stays null when its key is absent or null. duas and chapter throw a
    // missing-property error if their key never appeared.
    return DuasByChapterResource(
        headerInfo = headerInfo,
        duas = duas ?: throw Util.missingProperty("duas", "duas", reader),
        chapter = chapter ?: throw Util.missingProperty("chapter", "chapter", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: DuasByChapterResource?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("headerInfo")
    nullableHeaderInfoAdapter.toJson(writer, value_.headerInfo)
    writer.name("duas")
    listOfDuaItemEntityAdapter.toJson(writer, value_.duas)
    writer.name("chapter")
    chapterEntityAdapter.toJson(writer, value_.chapter)
    writer.endObject()
  }
}
