/*
 * Reads and writes SignInOrUpWithFacebookRequest with the string keys accessToken and mediaType,
 * sharing one String adapter. fromJson records in a bit mask whether mediaType appeared. It then
 * calls the plain constructor if mediaType appeared, or Kotlin's default-argument constructor if
 * not, so mediaType falls back to "facebook". toJson always writes both keys.
 */
package com.melremex.vxstream.common.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SignInOrUpWithFacebookRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SignInOrUpWithFacebookRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("accessToken", "mediaType")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "accessToken")

  @Volatile
  private var constructorRef: Constructor<SignInOrUpWithFacebookRequest>? = null

  override fun fromJson(reader: JsonReader): SignInOrUpWithFacebookRequest {
    var accessToken: String? = null
    var mediaType: String? = null
    // All bits set means each defaulted parameter still takes its default. Bit 1 stands for
    // mediaType, the second parameter.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> accessToken = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("accessToken", "accessToken", reader)
        1 -> {
          mediaType = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("mediaType", "mediaType", reader)
          // Clearing bit 1 marks mediaType as supplied, turning -1 into 0xfffffffd.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With input {"accessToken":"t","mediaType":"x"}, mask0 becomes 0xfffffffd and this branch
    // runs. The cast holds because the bit is cleared only after mediaType is set. With
    // {"accessToken":"t"}, mask0 stays -1 and execution goes to the else branch.
    if (mask0 == 0xfffffffd.toInt()) {
      return SignInOrUpWithFacebookRequest(
          accessToken = accessToken ?: throw Util.missingProperty("accessToken", "accessToken",
              reader),
          mediaType = mediaType as String
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<SignInOrUpWithFacebookRequest> =
          this.constructorRef ?: SignInOrUpWithFacebookRequest::class.java.getDeclaredConstructor(
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // mediaType arrives here as null with bit 1 still set, so "facebook" is used. The trailing
      // null fills the marker parameter.
      return localConstructor.newInstance(
          accessToken ?: throw Util.missingProperty("accessToken", "accessToken", reader),
          mediaType,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: SignInOrUpWithFacebookRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("accessToken")
    stringAdapter.toJson(writer, value_.accessToken)
    writer.name("mediaType")
    stringAdapter.toJson(writer, value_.mediaType)
    writer.endObject()
  }

  override fun toString(): String =
      buildString(51) {
        append("GeneratedJsonAdapter(").append("SignInOrUpWithFacebookRequest").append(')')
      }
}
