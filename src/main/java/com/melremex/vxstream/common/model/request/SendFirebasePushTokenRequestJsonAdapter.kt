/*
 * Maps SendFirebasePushTokenRequest to and from {"firebasePushToken": "..."} using a String
 * adapter obtained from Moshi. Reading collects the value while scanning the object and constructs
 * the request only once the object is closed. Writing always emits exactly that one key.
 */
package com.melremex.vxstream.common.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SendFirebasePushTokenRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SendFirebasePushTokenRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("firebasePushToken")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "firebasePushToken")

  override fun fromJson(reader: JsonReader): SendFirebasePushTokenRequest {
    var firebasePushToken: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Names other than firebasePushToken get -1 and are skipped with their values, so extra keys
      // never fail parsing. A null token value does fail.
      when (reader.selectName(options)) {
        0 -> firebasePushToken = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("firebasePushToken", "firebasePushToken", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The token can still be null here only if the key never appeared. That case throws
    // missingProperty.
    return SendFirebasePushTokenRequest(
        firebasePushToken = firebasePushToken ?: throw
            Util.missingProperty("firebasePushToken", "firebasePushToken", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SendFirebasePushTokenRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("firebasePushToken")
    stringAdapter.toJson(writer, value_.firebasePushToken)
    writer.endObject()
  }

  override fun toString(): String =
      buildString(50) {
        append("GeneratedJsonAdapter(").append("SendFirebasePushTokenRequest").append(')')
      }
}
