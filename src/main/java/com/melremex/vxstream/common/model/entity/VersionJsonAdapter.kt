/*
 * Converts Version to and from JSON for Moshi under the keys android and androidTv, reading and
 * writing both through one nullable Long adapter. fromJson tracks which keys appeared in a two-bit
 * mask and calls the Version constructor directly only when both keys were present. Otherwise it
 * uses the default-argument constructor, which it finds by reflection and caches in
 * constructorRef.
 */
package com.melremex.vxstream.common.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class VersionJsonAdapter(moshi: Moshi) : JsonAdapter<Version>() {
  private val options: JsonReader.Options = JsonReader.Options.of("android", "androidTv")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
      "android")

  @Volatile
  private var constructorRef: Constructor<Version>? = null

  override fun toString(): String {
    val result = buildString(29) {
      append("GeneratedJsonAdapter(").append("Version").append(')')
    }
    return result
  }

  override fun fromJson(reader: JsonReader): Version {
    var android: Long? = null
    var androidTv: Long? = null
    // Bit 0 stands for android and bit 1 for androidTv; both bits start set.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> { 
            android = nullableLongAdapter.fromJson(reader)
            mask = mask and 0x00000001.inv()
        }
        1 -> { 
            androidTv = nullableLongAdapter.fromJson(reader)
            mask = mask and 0x00000002.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc means both bits were cleared. With only android present the mask is 0xfffffffd,
    // so the reflective constructor receives that mask and lets Version supply its default for
    // androidTv.
    if (mask == 0xfffffffc.toInt()) {
      return Version(
          android = android,
          androidTv = androidTv
      )
    }
    // Looked up once and then reused. The Int parameter carries the mask, and the last parameter
    // is the marker, which is passed as null below.
    val localConstructor = constructorRef ?:
        Version::class.java.getDeclaredConstructor(
            Long::class.javaObjectType,
            Long::class.javaObjectType,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        constructorRef = it
      }
    return localConstructor.newInstance(
        android,
        androidTv,
        mask,
      null
    )
  }

  override fun toJson(writer: JsonWriter, value: Version?) {
    // Callers that need to write null must wrap this adapter with nullSafe.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("android")
    nullableLongAdapter.toJson(writer, value.android)

    writer.name("androidTv")
    nullableLongAdapter.toJson(writer, value.androidTv)

    writer.endObject()
  }
}
