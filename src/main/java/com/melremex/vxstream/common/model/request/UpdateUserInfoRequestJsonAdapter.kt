/*
 * Converts UpdateUserInfoRequest to and from a JSON object with keys fullName, email and msisdn,
 * all going through one nullable string adapter. fromJson records which keys appeared in a bit
 * mask, then uses either the primary constructor or a cached reflective constructor that applies
 * defaults. toJson always writes all three keys in that order.
 */
package com.melremex.vxstream.common.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UpdateUserInfoRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UpdateUserInfoRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("fullName", "email", "msisdn")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "fullName")

  @Volatile
  private var constructorRef: Constructor<UpdateUserInfoRequest>? = null

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("UpdateUserInfoRequest").append(')') }

  override fun fromJson(reader: JsonReader): UpdateUserInfoRequest? {
    var fullName: String? = null
    var email: String? = null
    var msisdn: String? = null
    // Starts with every bit set. Reading fullName, email or msisdn clears bit 0, 1 or 2, so any
    // bit left set marks a parameter that should keep its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // fullName
          fullName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // email
          email = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          // msisdn
          msisdn = nullableStringAdapter.fromJson(reader)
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
    // The low three bits are cleared, turning -1 into 0xfffffff8, only when all three keys
    // appeared, so every value can go straight to the constructor.
    if (mask0 == 0xfffffff8.toInt()) {
      return UpdateUserInfoRequest(
        fullName = fullName,
        email = email,
        msisdn = msisdn
      )
    } else {
      // Otherwise the defaults constructor, which takes the three values, the mask and a marker,
      // is looked up once and kept in the volatile field. For example, a payload with only email
      // gives 0xfffffffd, so fullName and msisdn get their null defaults.
      val localConstructor: Constructor<UpdateUserInfoRequest> = this.constructorRef ?:
          UpdateUserInfoRequest::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          fullName,
          email,
          msisdn,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: UpdateUserInfoRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("fullName")
    nullableStringAdapter.toJson(writer, value_.fullName)
    writer.name("email")
    nullableStringAdapter.toJson(writer, value_.email)
    writer.name("msisdn")
    nullableStringAdapter.toJson(writer, value_.msisdn)
    writer.endObject()
  }
}
