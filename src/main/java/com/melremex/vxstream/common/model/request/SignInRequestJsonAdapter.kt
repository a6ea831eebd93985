/*
 * Converts SignInRequest to and from JSON with the keys email, msisdn, password and
 * gRecaptchaResponse. email and msisdn go through a nullable String adapter and accept JSON null.
 * password and gRecaptchaResponse use a non-null adapter that throws on null. fromJson tracks in a
 * bit mask which defaulted parameters were read. It then builds the object with the primary
 * constructor when all of them were present, or otherwise with a cached reflected constructor that
 * fills in defaults.
 */
package com.melremex.vxstream.common.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class SignInRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SignInRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("email", "msisdn", "password", "gRecaptchaResponse")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "email")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "password")

  /**
   * Cached after the first lookup; a concurrent first use only repeats the reflection lookup,
   * since every thread stores the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<SignInRequest>? = null

  public override fun toString(): String = "GeneratedJsonAdapter(${"SignInRequest"})"

  public override fun fromJson(reader: JsonReader): SignInRequest {
    // Bits 0, 1 and 3 match the constructor positions of email, msisdn and gRecaptchaResponse, the
    // parameters with defaults; bit 2 belongs to password, which has no default and is never
    // cleared.
    var mask0 = -1
    var namePropertyEmail: String? = null
    var namePropertyMsisdn: String? = null
    var namePropertyPassword: String? = null
    var namePropertyGRecaptchaResponse: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // email
          namePropertyEmail = nullableStringAdapter.fromJson(reader)
          // The long constant truncated by toInt is 0xfffffffe, so this clears bit 0; the msisdn
          // and gRecaptchaResponse branches clear bits 1 and 3 the same way.
          mask0 = mask0 and 0x7ffffffffffffffeL.toInt()
        }
        1 -> {
          // msisdn
          namePropertyMsisdn = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x7ffffffffffffffdL.toInt()
        }
        2 -> {
          // password
          namePropertyPassword = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("password",
              "password", reader)
        }
        3 -> {
          // gRecaptchaResponse
          namePropertyGRecaptchaResponse = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gRecaptchaResponse", "gRecaptchaResponse", reader)
          mask0 = mask0 and 0x7ffffffffffffff7L.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With all three defaulted keys present, the mask is -1 and 0xfffffffe and 0xfffffffd and
    // 0xfffffff7 = 0xfffffff4; email and msisdn may still be null here, because JSON null is
    // accepted for them.
    if (mask0 == 0xfffffff4.toInt()) {
      // All parameters with default values are present.
      return SignInRequest(
        email = namePropertyEmail,
        msisdn = namePropertyMsisdn,
        password = namePropertyPassword ?: throw Util.missingProperty("password", "password", reader),
        gRecaptchaResponse = namePropertyGRecaptchaResponse!!
      )
    } else {
      // Let the synthetic constructor fill in the defaults for the absent parameters.
      val localConstructor: Constructor<SignInRequest> = this.constructorRef
          ?: SignInRequest::class.java.getDeclaredConstructor(String::class.java, String::class.java,
              String::class.java, String::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      // Example: when only password appears in the JSON, the mask stays -1, so the constructor
      // substitutes defaults for email, msisdn and gRecaptchaResponse; a missing password throws
      // before this call.
      return localConstructor.newInstance(
        namePropertyEmail,
        namePropertyMsisdn,
        namePropertyPassword ?: throw Util.missingProperty("password", "password", reader),
        namePropertyGRecaptchaResponse,
        mask0,
        /* DefaultConstructorMarker */ null
      )
    }
  }

  /**
   * Writes all four names in constructor order; whether a null email or msisdn appears in the
   * output depends on the writer's serializeNulls setting.
   */
  public override fun toJson(writer: JsonWriter, value_: SignInRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("email")
    nullableStringAdapter.toJson(writer, value_.email)
    writer.name("msisdn")
    nullableStringAdapter.toJson(writer, value_.msisdn)
    writer.name("password")
    stringAdapter.toJson(writer, value_.password)
    writer.name("gRecaptchaResponse")
    stringAdapter.toJson(writer, value_.gRecaptchaResponse)
    writer.endObject()
  }
}
