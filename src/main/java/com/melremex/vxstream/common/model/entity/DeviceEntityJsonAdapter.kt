/*
 * Converts DeviceEntity to and from JSON with Moshi. fromJson reads keys in any order through one
 * options table and records in a bit mask which defaulted properties were present. If every
 * defaulted property was present it calls the primary constructor; otherwise it calls Kotlin's
 * synthetic defaults constructor, found by reflection and cached, so absent properties take their
 * declared defaults. toJson writes all thirteen names in declaration order through the same shared
 * per-type adapters.
 */
package com.melremex.vxstream.common.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DeviceEntityJsonAdapter(moshi: Moshi) : JsonAdapter<DeviceEntity>() {
  /**
   * selectName returns the index in this list, so the order here must match the when branches and
   * the mask bits in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("appVersion", "country",
      "deviceId", "deviceModel", "id", "ip", "osVersion", "userId", "currentDevice",
      "platformType", "textApp", "textDevice", "textLocation")

  /**
   * Shared by all eleven String fields; "appVersion" is only the label given to moshi.adapter.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "appVersion")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

  /**
   * javaObjectType asks for a boxed Integer adapter, so a JSON null for userId becomes null
   * instead of failing.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "userId")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "currentDevice")

  @Volatile
  private var constructorRef: Constructor<DeviceEntity>? = null

  /**
   * The capacity 34 is the exact length of "GeneratedJsonAdapter(DeviceEntity)": 21 + 12 + 1
   * characters.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("DeviceEntity").append(')') }

  /**
   * Missing or null "id" and a null "currentDevice" throw; unknown keys are skipped; a key present
   * with null clears its mask bit just like a real value.
   */
  override fun fromJson(reader: JsonReader): DeviceEntity {
    var appVersion: String? = null
    var country: String? = null
    var deviceId: String? = null
    var deviceModel: String? = null
    var id: Long? = null
    var ip: String? = null
    var osVersion: String? = null
    var userId: Int? = null
    // Starts as false, which matches the declared default, so it is never null when the primary
    // constructor's !! runs.
    var currentDevice: Boolean? = false
    var platformType: String? = null
    var textApp: String? = null
    var textDevice: String? = null
    var textLocation: String? = null
    // All bits start set; bit n stands for constructor parameter n and is cleared when that key is
    // read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          appVersion = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          country = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          deviceId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          deviceModel = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000008.inv()
        }
        // id has no default, so it has no mask bit to clear; bit 0x10 stays set in every case.
        4 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
            reader)
        5 -> {
          ip = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000020.inv()
        }
        6 -> {
          osVersion = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000040.inv()
        }
        7 -> {
          userId = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000080.inv()
        }
        8 -> {
          currentDevice = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "currentDevice", "currentDevice", reader)
          mask0 = mask0 and 0x00000100.inv()
        }
        9 -> {
          platformType = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000200.inv()
        }
        10 -> {
          textApp = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000400.inv()
        }
        11 -> {
          textDevice = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000800.inv()
        }
        12 -> {
          textLocation = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00001000.inv()
        }
      }
    }
    reader.endObject()
    // 0xffffe010 has bits 0–3 and 5–12 clear, which happens only when all twelve defaulted keys
    // were read. For example, JSON lacking only "country" leaves bit 1 set, giving 0xffffe012, so
    // the else branch runs.
    if (mask0 == 0xffffe010.toInt()) {
      // All parameters with defaults are provided, so we can use the primary constructor
      return DeviceEntity(
        appVersion = appVersion,
        country = country,
        deviceId = deviceId,
        deviceModel = deviceModel,
        id = id ?: throw Util.missingProperty("id", "id", reader),
        ip = ip,
        osVersion = osVersion,
        userId = userId,
        currentDevice = currentDevice!!,
        platformType = platformType,
        textApp = textApp,
        textDevice = textDevice,
        textLocation = textLocation)
    } else {
      // The synthetic constructor takes the thirteen properties, then the int mask and a
      // DefaultConstructorMarker; parameter types must match DeviceEntity's declaration exactly or
      // the lookup throws.
      val localConstructor: Constructor<DeviceEntity> = this.constructorRef ?:
          DeviceEntity::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java,
          Long::class.javaPrimitiveType, String::class.java, String::class.java,
          Int::class.javaObjectType, Boolean::class.javaPrimitiveType, String::class.java,
          String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Every parameter whose bit is still set in mask0 gets its declared default instead of the
      // passed value; the trailing null fills the marker slot.
      return localConstructor.newInstance(
          appVersion,
          country,
          deviceId,
          deviceModel,
          id ?: throw Util.missingProperty("id", "id", reader),
          ip,
          osVersion,
          userId,
          currentDevice,
          platformType,
          textApp,
          textDevice,
          textLocation,
          mask0,
          null
      )
    }
  }

  /**
   * Whether a null field's name appears in the output depends on the writer's serializeNulls
   * setting.
   */
  override fun toJson(writer: JsonWriter, value_: DeviceEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("appVersion")
    nullableStringAdapter.toJson(writer, value_.appVersion)
    writer.name("country")
    nullableStringAdapter.toJson(writer, value_.country)
    writer.name("deviceId")
    nullableStringAdapter.toJson(writer, value_.deviceId)
    writer.name("deviceModel")
    nullableStringAdapter.toJson(writer, value_.deviceModel)
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("ip")
    nullableStringAdapter.toJson(writer, value_.ip)
    writer.name("osVersion")
    nullableStringAdapter.toJson(writer, value_.osVersion)
    writer.name("userId")
    nullableIntAdapter.toJson(writer, value_.userId)
    writer.name("currentDevice")
    booleanAdapter.toJson(writer, value_.currentDevice)
    writer.name("platformType")
    nullableStringAdapter.toJson(writer, value_.platformType)
    writer.name("textApp")
    nullableStringAdapter.toJson(writer, value_.textApp)
    writer.name("textDevice")
    nullableStringAdapter.toJson(writer, value_.textDevice)
    writer.name("textLocation")
    nullableStringAdapter.toJson(writer, value_.textLocation)
    writer.endObject()
  }
}
