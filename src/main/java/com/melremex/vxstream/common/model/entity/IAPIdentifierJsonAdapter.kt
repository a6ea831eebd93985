/*
 * Maps IAPIdentifier to and from a JSON object keyed id, iapIdentifier, environment and platform.
 * It uses a boxed-Long adapter for id and one string adapter shared by the other three fields.
 * fromJson clears a bit in a mask for each key it meets. It builds the object directly when all
 * four keys are present, and otherwise through a cached reflective constructor that substitutes
 * defaults for the rest. toJson emits the four names in that fixed order.
 */
package com.melremex.vxstream.common.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class IAPIdentifierJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<IAPIdentifier>() {
  /**
   * The index of each name here is the branch number used in fromJson, so reordering one requires
   * reordering the other.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "iapIdentifier",
      "environment", "platform")

  /**
   * javaObjectType gives the boxed Long, so a JSON null can be read into the nullable id.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "iapIdentifier")

  @Volatile
  private var constructorRef: Constructor<IAPIdentifier>? = null

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("IAPIdentifier").append(')') }

  override fun fromJson(reader: JsonReader): IAPIdentifier {
    var id: Long? = null
    var iapIdentifier: String? = null
    var environment: String? = null
    var platform: String? = null
    // Starts with all bits set; each key read clears its bit, even when its value is null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          iapIdentifier = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          environment = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          platform = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000008.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are consumed name and value alike, so extra server fields do not break
          // parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff0 means bits 0 to 3 were all cleared. Example: only "iapIdentifier" present leaves
    // 0xfffffffd, so id, environment and platform take their defaults below.
    if (mask0 == 0xfffffff0.toInt()) {
      // Every parameter was read, so no defaults are needed
      return IAPIdentifier(id, iapIdentifier, environment, platform)
    }
    // Kept in a volatile field so that, after one lookup, every thread reuses it.
    val localConstructor: Constructor<IAPIdentifier> = this.constructorRef ?:
        IAPIdentifier::class.java.getDeclaredConstructor(Long::class.javaObjectType, String::class.java,
        String::class.java, String::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // In the mask, a set bit tells the constructor to ignore the passed value and use the default;
    // null goes into the marker parameter.
    return localConstructor.newInstance(id, iapIdentifier, environment, platform, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value_: IAPIdentifier?) {
    // Null values are refused here; nullSafe() wrapping is the way to write them.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableLongAdapter.toJson(writer, value_.id)
    writer.name("iapIdentifier")
    nullableStringAdapter.toJson(writer, value_.iapIdentifier)
    writer.name("environment")
    nullableStringAdapter.toJson(writer, value_.environment)
    writer.name("platform")
    nullableStringAdapter.toJson(writer, value_.platform)
    writer.endObject()
  }
}
