/*
 * Converts EsmaulHusnaRootEntity to and from a JSON object with the keys headerInfo, initial,
 * names and audioUrl. The constructor takes one adapter per field type from the supplied Moshi
 * instance. fromJson and toJson then hand each key's value to the matching adapter. Reading keeps
 * the last value seen for a repeated key, skips unknown keys and leaves missing keys null. Writing
 * names all four keys in a fixed order and needs a non-null value.
 */
package com.melremex.pray.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class EsmaulHusnaRootEntityJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<EsmaulHusnaRootEntity>() {
  /**
   * The position of each name here is what selectName returns, so it must match the branch numbers
   * in fromJson; reordering one without the other would store values in the wrong field.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("headerInfo", "initial",
      "names", "audioUrl")

  private val nullableHeaderInfoEntityAdapter: JsonAdapter<HeaderInfoEntity?> =
      moshi.adapter(HeaderInfoEntity::class.java, emptySet(), "headerInfo")

  private val nullableEsmaulHusnaEntityAdapter: JsonAdapter<EsmaulHusnaEntity?> =
      moshi.adapter(EsmaulHusnaEntity::class.java, emptySet(), "initial")

  /**
   * The element type is built with Types.newParameterizedType so that this adapter reads and
   * writes a List of EsmaulHusnaEntity rather than a raw list.
   */
  private val nullableListOfEsmaulHusnaEntityAdapter:
      JsonAdapter<List<EsmaulHusnaEntity>?> = moshi.adapter(Types.newParameterizedType(List::class.java, EsmaulHusnaEntity::class.java), emptySet(), "names")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "audioUrl")

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("EsmaulHusnaRootEntity").append(')') }

  override fun fromJson(reader: JsonReader): EsmaulHusnaRootEntity {
    var headerInfo: HeaderInfoEntity? = null
    var initial: EsmaulHusnaEntity? = null
    var names: List<EsmaulHusnaEntity>? = null
    var audioUrl: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> headerInfo = nullableHeaderInfoEntityAdapter.fromJson(reader)
        1 -> initial = nullableEsmaulHusnaEntityAdapter.fromJson(reader)
        2 -> names = nullableListOfEsmaulHusnaEntityAdapter.fromJson(reader)
        3 -> audioUrl = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Keys absent from the JSON reach the constructor as null; for example, an object holding only
    // audioUrl yields an entity whose other three fields are null.
    return EsmaulHusnaRootEntity(
        headerInfo = headerInfo,
        initial = initial,
        names = names,
        audioUrl = audioUrl
    )
  }

  override fun toJson(writer: JsonWriter, value_: EsmaulHusnaRootEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("headerInfo")
    nullableHeaderInfoEntityAdapter.toJson(writer, value_.headerInfo)
    writer.name("initial")
    nullableEsmaulHusnaEntityAdapter.toJson(writer, value_.initial)
    writer.name("names")
    nullableListOfEsmaulHusnaEntityAdapter.toJson(writer, value_.names)
    writer.name("audioUrl")
    nullableStringAdapter.toJson(writer, value_.audioUrl)
    writer.endObject()
  }
}
