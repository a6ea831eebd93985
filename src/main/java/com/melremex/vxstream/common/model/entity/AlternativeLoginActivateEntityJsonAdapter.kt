/*
 * Converts AlternativeLoginActivateEntity to and from JSON with Moshi. fromJson reads the keys,
 * gives string fields to a shared nullable-String adapter and ttl to a nullable-Int adapter, and
 * records each key it sees by clearing a bit in mask0. If all three keys arrived, it builds the
 * object directly; otherwise it invokes the cached Kotlin defaults constructor with the mask.
 * toJson writes all three names unconditionally.
 */
package com.melremex.vxstream.common.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AlternativeLoginActivateEntityJsonAdapter(moshi: Moshi) :
    JsonAdapter<AlternativeLoginActivateEntity>() {

  private val options: JsonReader.Options = JsonReader.Options.of("activationCode", "qrCodeUrl",
      "ttl")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "activationCode")

  /**
   * javaObjectType gives the boxed Integer, so ttl may read as null from JSON.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "ttl")

  @Volatile
  private var constructorRef: Constructor<AlternativeLoginActivateEntity>? = null

  override fun toString(): String = "GeneratedJsonAdapter(AlternativeLoginActivateEntity)"

  override fun fromJson(reader: JsonReader): AlternativeLoginActivateEntity {
    // All bits start set; each key found clears its own bit, and bits left set mark parameters
    // that should use their defaults.
    var mask0 = -1
    reader.beginObject()
    var activationCode: String? = null
    var qrCodeUrl: String? = null
    var ttl: Int? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          activationCode = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          qrCodeUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          ttl = nullableIntAdapter.fromJson(reader)
          // Clears bit 2 for ttl, after bits 0 and 1 for activationCode and qrCodeUrl; a duplicate
          // key just overwrites the value.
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
    // 0xfffffff8 is -1 with bits 0 to 2 cleared, so only an object with all three keys takes the
    // direct path; for example, a missing ttl leaves 0xfffffffc.
    return if (mask0 == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      AlternativeLoginActivateEntity(
          activationCode = activationCode,
          qrCodeUrl = qrCodeUrl,
          ttl = ttl
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          AlternativeLoginActivateEntity::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Int::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Passes the values, the mask and a null marker; for parameters whose bit is still set, the
      // constructor ignores the value and uses the default.
      localConstructor.newInstance(
          activationCode,
          qrCodeUrl,
          ttl,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: AlternativeLoginActivateEntity?) {
    if (value_ == null) {
      // A null value is rejected here; callers must wrap the adapter with nullSafe to emit JSON
      // null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("activationCode")
    nullableStringAdapter.toJson(writer, value_.activationCode)
    writer.name("qrCodeUrl")
    nullableStringAdapter.toJson(writer, value_.qrCodeUrl)
    writer.name("ttl")
    nullableIntAdapter.toJson(writer, value_.ttl)
    writer.endObject()
  }
}
