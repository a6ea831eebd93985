/*
 * Converts ActiveDevices to and from JSON with Moshi. fromJson walks the object's keys and matches
 * each one by index against options. It hands each value to either the list adapter or the shared
 * nullable-Int adapter, and it clears one bit of mask0 for each key it sees. When all five keys
 * appear, it calls the constructor directly; otherwise it passes the mask to the Kotlin defaults
 * constructor, cached in constructorRef, so absent keys get their declared defaults. toJson always
 * writes all five names, including null values.
 */
package com.melremex.vxstream.common.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ActiveDevicesJsonAdapter(moshi: Moshi) : JsonAdapter<ActiveDevices>() {

  private val options: JsonReader.Options = JsonReader.Options.of(
      "allowedDevices", "maxDeleteCount",
      "remainingDeleteCount", "maxDeviceCount", "remainingDeviceCount")

  private val nullableListOfDeviceEntityAdapter: JsonAdapter<List<DeviceEntity>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, DeviceEntity::class.java),
      emptySet(), "allowedDevices")

  /**
   * One adapter serves all four Int fields; javaObjectType makes it the boxed Integer type, so a
   * JSON null reads as a Kotlin null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "maxDeleteCount")

  /**
   * Volatile so a constructor looked up on one thread is seen by the others; if two threads race,
   * both look it up, which only repeats work.
   */
  @Volatile
  private var constructorRef: Constructor<ActiveDevices>? = null

  override fun toString(): String = "GeneratedJsonAdapter(ActiveDevices)"

  override fun fromJson(reader: JsonReader): ActiveDevices {
    // Starts with every bit set; a bit that is still set at the end means that parameter was
    // absent and should take its default.
    var mask0 = -1
    reader.beginObject()
    var allowedDevices: List<DeviceEntity>? = null
    var maxDeleteCount: Int? = null
    var remainingDeleteCount: Int? = null
    var maxDeviceCount: Int? = null
    var remainingDeviceCount: Int? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          allowedDevices = nullableListOfDeviceEntityAdapter.fromJson(reader)
          // Clears bit 0; keys 1 to 4 clear bits 1 to 4 the same way, so a repeated key leaves the
          // mask unchanged and the later value wins.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          maxDeleteCount = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          remainingDeleteCount = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          maxDeviceCount = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          remainingDeviceCount = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Keys not in options are consumed along with their values, so extra server fields do
          // not break parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffe0 is -1 with the low five bits cleared, meaning all five keys were present; for
    // example, JSON with only maxDeviceCount leaves 0xfffffff7 and takes the reflective path.
    return if (mask0 == 0xffffffe0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      ActiveDevices(
          allowedDevices = allowedDevices,
          maxDeleteCount = maxDeleteCount,
          remainingDeleteCount = remainingDeleteCount,
          maxDeviceCount = maxDeviceCount,
          remainingDeviceCount = remainingDeviceCount
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          ActiveDevices::class.java.getDeclaredConstructor(List::class.java, Int::class.javaObjectType,
          Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef =
          it }
      // The defaults constructor takes the five values, the mask as a primitive int and a null
      // marker; for each set bit it ignores the passed value and uses the declared default.
      localConstructor.newInstance(
          allowedDevices,
          maxDeleteCount,
          remainingDeleteCount,
          maxDeviceCount,
          remainingDeviceCount,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ActiveDevices?) {
    if (value_ == null) {
      // Throws instead of writing null; writing a nullable value needs the nullSafe wrapper.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("allowedDevices")
    nullableListOfDeviceEntityAdapter.toJson(writer, value_.allowedDevices)
    writer.name("maxDeleteCount")
    nullableIntAdapter.toJson(writer, value_.maxDeleteCount)
    writer.name("remainingDeleteCount")
    nullableIntAdapter.toJson(writer, value_.remainingDeleteCount)
    writer.name("maxDeviceCount")
    nullableIntAdapter.toJson(writer, value_.maxDeviceCount)
    writer.name("remainingDeviceCount")
    nullableIntAdapter.toJson(writer, value_.remainingDeviceCount)
    writer.endObject()
  }
}
