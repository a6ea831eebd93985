/*
 * Converts between JSON objects and SupportTicketData, with one String adapter and one
 * FileFomat-list adapter built from the given Moshi. fromJson reads fields in any order and clears
 * a mask bit for each one present. It rejects JSON nulls. It then builds the object directly when
 * both fields came in, or through a cached default-argument constructor so that absent fields take
 * their declared defaults. toJson writes subject and then fileFormats.
 */
package com.melremex.vxstream.common.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SupportTicketDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SupportTicketData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("subject", "fileFormats")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "subject")

  private val listOfFileFomatAdapter: JsonAdapter<List<FileFomat>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, FileFomat::class.java),
      emptySet(), "fileFormats")

  @Volatile
  private var constructorRef: Constructor<SupportTicketData>? = null

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("SupportTicketData").append(')') }

  override fun fromJson(reader: JsonReader): SupportTicketData {
    var subject: String? = null
    var fileFormats: List<FileFomat>? = null
    // Bit 0 tracks subject and bit 1 tracks fileFormats; a cleared bit means the value was read.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
      0 -> {
          // Unlike an absent field, an explicit null has no default to fall back on, so it fails
          // immediately with the JSON path.
          subject = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subject",
              "subject", reader)
          mask = mask and 0xfffffffe.toInt() 
        }

      1 -> {
          fileFormats = listOfFileFomatAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("fileFormats", "fileFormats", reader)
          mask = mask and 0xfffffffd.toInt() 
        }

      -1 -> { 
        reader.skipName()
        reader.skipValue()
      }
      }
    }
    reader.endObject()
    // 0xfffffffc means both low bits were cleared, so both non-null values exist and the !! calls
    // below cannot fail.
    if (mask == 0xfffffffc.toInt()) {

      return SupportTicketData(
        subject = subject!!,
        fileFormats = fileFormats!!)
    } else {
      // For example, JSON with only subject leaves mask 0xfffffffd, so bit 1 tells the synthetic
      // constructor to use emptyList() for fileFormats.
      val localConstructor = constructorRef ?:
          SupportTicketData::class.java.getDeclaredConstructor(String::class.java,
          List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          constructorRef = it }
      return localConstructor.newInstance(
          subject, 
          fileFormats, 
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: SupportTicketData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("subject")
    stringAdapter.toJson(writer, value_.subject)
    writer.name("fileFormats")
    listOfFileFomatAdapter.toJson(writer, value_.fileFormats)
    writer.endObject()
  }
}
