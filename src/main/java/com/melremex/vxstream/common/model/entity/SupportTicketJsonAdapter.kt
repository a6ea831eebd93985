/*
 * Converts between JSON objects and SupportTicket using one shared String adapter for both
 * properties. fromJson requires subject and title. A null value fails as unexpected null, and an
 * absent name fails as a missing property after the object ends. No defaults exist, so no mask or
 * reflective constructor is needed. toJson writes subject then title.
 */
package com.melremex.vxstream.common.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SupportTicketJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SupportTicket>() {
  private val options: JsonReader.Options = JsonReader.Options.of("subject", "title")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "subject")

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("SupportTicket").append(')') }

  override fun fromJson(reader: JsonReader): SupportTicket {
    var subject: String? = null
    var title: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
      // A repeated name simply overwrites the earlier value.
      0 -> subject = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subject",
          "subject", reader)
      1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
          reader)
      -1 -> { 
        reader.skipName()
        reader.skipValue()
      }
      }
    }
    reader.endObject()
    // Missing fields are reported only after endObject, so a null here means the name never
    // appeared in the JSON.
    return SupportTicket(
        subject = subject ?: throw Util.missingProperty("subject", "subject", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader)
        )
  }

  override fun toJson(writer: JsonWriter, value_: SupportTicket?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("subject")
    stringAdapter.toJson(writer, value_.subject)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.endObject()
  }
}
