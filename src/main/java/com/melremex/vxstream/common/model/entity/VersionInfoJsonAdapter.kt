/*
 * Converts VersionInfo to and from JSON for Moshi under the keys versionText, forceUpdate,
 * versionNumber and url. fromJson accepts the keys in any order, skips unknown names and records
 * in a bit mask which of the four keys appeared. toJson always writes all four keys. The
 * reflective default-argument constructor is looked up only when some key was absent, and it is
 * kept in constructorRef for later calls.
 */
package com.melremex.vxstream.common.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class VersionInfoJsonAdapter(moshi: Moshi) : JsonAdapter<VersionInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("versionText", "forceUpdate", "versionNumber", "url")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "versionText")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "forceUpdate")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "versionNumber")

  @Volatile
  private var constructorRef: Constructor<VersionInfo>? = null

  override fun toString(): String {
    val result = buildString(33) {
      append("GeneratedJsonAdapter(").append("VersionInfo").append(')')
    }
    return result
  }

  override fun fromJson(reader: JsonReader): VersionInfo {
    var versionText: String? = null
    var forceUpdate: Boolean? = null
    var versionNumber: Int? = null
    var url: String? = null
    // Each of the low four bits stands for one key and starts set. A bit is cleared when its key
    // is read, even if the JSON value is null.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for a name that is not in the list.
      when (reader.selectName(options)) {
        0 -> { 
            versionText = nullableStringAdapter.fromJson(reader)
            mask = mask and 0x00000001.inv()
        }
        1 -> { 
            forceUpdate = nullableBooleanAdapter.fromJson(reader)
            mask = mask and 0x00000002.inv()
        }
        2 -> { 
            versionNumber = nullableIntAdapter.fromJson(reader)
            mask = mask and 0x00000004.inv()
        }
        3 -> { 
            url = nullableStringAdapter.fromJson(reader)
            mask = mask and 0x00000008.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With all four bits cleared the mask is 0xfffffff0, so every key was present and the plain
    // constructor is used. For example, JSON with only versionText and url clears bits 0 and 3,
    // which leaves 0xfffffff6, so the call falls through to the reflective path.
    if (mask == 0xfffffff0.toInt()) {
      return VersionInfo(
          versionText = versionText,
          forceUpdate = forceUpdate,
          versionNumber = versionNumber,
          url = url
      )
    }
    // This synthetic constructor takes the four values, the mask and a marker. Bits still set in
    // the mask tell it which parameters to replace with their declared defaults.
    val localConstructor = constructorRef ?:
        VersionInfo::class.java.getDeclaredConstructor(
            String::class.java,
            Boolean::class.javaObjectType,
            Int::class.javaObjectType,
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        constructorRef = it
      }
    // The trailing null fills the marker parameter.
    return localConstructor.newInstance(
        versionText,
        forceUpdate,
        versionNumber,
        url,
        mask,
      null
    )
  }

  override fun toJson(writer: JsonWriter, value: VersionInfo?) {
    if (value == null) {
      // A null value is rejected here instead of being written as JSON null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("versionText")
    nullableStringAdapter.toJson(writer, value.versionText)

    writer.name("forceUpdate")
    nullableBooleanAdapter.toJson(writer, value.forceUpdate)

    writer.name("versionNumber")
    nullableIntAdapter.toJson(writer, value.versionNumber)

    writer.name("url")
    nullableStringAdapter.toJson(writer, value.url)

    writer.endObject()
  }
}
