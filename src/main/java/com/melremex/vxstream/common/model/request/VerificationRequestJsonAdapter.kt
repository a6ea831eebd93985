/*
 * Reads and writes VerificationRequest as a JSON object with keys msisdn, otp and email. The
 * optional fields use a nullable string adapter and otp uses a non-null one. A JSON null or a
 * missing otp therefore throws instead of producing an object. A mask of seen optional keys
 * decides between the direct constructor and a cached reflective one that fills in defaults.
 */
package com.melremex.vxstream.common.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VerificationRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VerificationRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("msisdn", "otp", "email")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "msisdn")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "otp")

  @Volatile
  private var constructorRef: Constructor<VerificationRequest>? = null

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("VerificationRequest").append(')') }

  override fun fromJson(reader: JsonReader): VerificationRequest? {
    var msisdn: String? = null
    var otp: String? = null
    var email: String? = null
    // Bits 0 and 2 stand for msisdn and email. otp has no default, so bit 1 is never cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // msisdn
          msisdn = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // otp
          otp = stringAdapter.fromJson(reader)
          // An explicit JSON null for otp is rejected here, while a missing otp key is caught only
          // after the loop.
          if (otp == null) {
            throw Util.unexpectedNull("otp", "otp", reader)
          }
        }
        2 -> {
          // email
          email = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Seeing both optional keys clears bits 0 and 2, giving 0xfffffffa. For example, a payload
    // with only otp and msisdn leaves 0xfffffffe and takes the reflective path, where email
    // defaults to null.
    if (mask0 == 0xfffffffa.toInt()) {
      return VerificationRequest(
        msisdn = msisdn,
        otp = otp ?: throw Util.missingProperty("otp", "otp", reader),
        email = email
      )
    } else {
      val localConstructor: Constructor<VerificationRequest> = this.constructorRef ?:
          VerificationRequest::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          msisdn,
          otp ?: throw Util.missingProperty("otp", "otp", reader),
          email,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: VerificationRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("msisdn")
    nullableStringAdapter.toJson(writer, value_.msisdn)
    writer.name("otp")
    stringAdapter.toJson(writer, value_.otp)
    writer.name("email")
    nullableStringAdapter.toJson(writer, value_.email)
    writer.endObject()
  }
}
