/*
 * Reads and writes FamilyShareInvate as a JSON object with keys token, message and joinUrl. Every
 * value goes through one nullable String adapter taken from the given Moshi. fromJson fills local
 * variables as keys arrive, in any order, and builds the object at the end. toJson emits the three
 * names in a fixed order.
 */
package com.melremex.vxstream.common.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class FamilyShareInvateJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FamilyShareInvate>() {
  /**
   * Indices 0, 1 and 2 are what selectName returns for these names, and they must match the
   * branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("token", "message", "joinUrl")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "token")

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("FamilyShareInvate").append(')') }

  override fun fromJson(reader: JsonReader): FamilyShareInvate? {
    var token: String? = null
    var message: String? = null
    var joinUrl: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key that never appears leaves its variable null, and a repeated key keeps the last value
      // read.
      when (reader.selectName(options)) {
        0 ->
          token = nullableStringAdapter.fromJson(reader)
        1 ->
          message = nullableStringAdapter.fromJson(reader)
        2 ->
          joinUrl = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // endObject needs the reader at the closing brace, which holds once hasNext returns false.
    reader.endObject()
    return FamilyShareInvate(
        token = token,
        message = message,
        joinUrl = joinUrl
    )
  }

  override fun toJson(writer: JsonWriter, value_: FamilyShareInvate?) {
    // A null invite throws instead of writing JSON null. Callers that need null output wrap this
    // adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("token")
    nullableStringAdapter.toJson(writer, value_.token)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value_.message)
    writer.name("joinUrl")
    nullableStringAdapter.toJson(writer, value_.joinUrl)
    writer.endObject()
  }
}
