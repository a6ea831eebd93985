/*
 * Converts SendFirebaseInstallationIdRequest to and from a one-key JSON object through a String
 * adapter taken from Moshi at construction. fromJson scans the whole object and builds the request
 * only after it closes, and toJson writes the same single key back.
 */
package com.melremex.vxstream.common.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SendFirebaseInstallationIdRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SendFirebaseInstallationIdRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("firebaseInstallationId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "firebaseInstallationId")

  override fun fromJson(reader: JsonReader): SendFirebaseInstallationIdRequest {
    var firebaseInstallationId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Index 0 is the only known key, and -1 is any other key. A repeated key overwrites the
      // earlier value. An explicit JSON null fails at once rather than counting as absent.
      when (reader.selectName(options)) {
        0 -> firebaseInstallationId = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("firebaseInstallationId", "firebaseInstallationId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The presence check runs only after endObject. For input {}, the object is fully consumed
    // before missingProperty is thrown.
    return SendFirebaseInstallationIdRequest(
        firebaseInstallationId = firebaseInstallationId ?: throw
        Util.missingProperty("firebaseInstallationId", "firebaseInstallationId", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SendFirebaseInstallationIdRequest?) {
    // A null request is rejected here. Callers that need null output must wrap the adapter with
    // nullSafe(), which handles null before this method runs.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("firebaseInstallationId")
    stringAdapter.toJson(writer, value_.firebaseInstallationId)
    writer.endObject()
  }

  override fun toString(): String =
      buildString(55) {
        append("GeneratedJsonAdapter(").append("SendFirebaseInstallationIdRequest").append(')')
      }
}
