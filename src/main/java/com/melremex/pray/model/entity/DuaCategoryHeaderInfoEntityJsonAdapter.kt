/*
 * Reads and writes DuaCategoryHeaderInfoEntity as a JSON object with one pageTitle key, and passes
 * the string value to a nullable String adapter taken from the given Moshi. fromJson records in a
 * bit mask whether pageTitle appeared. It then uses either the plain constructor or the Kotlin
 * default-arguments constructor, which it looks up by reflection once and caches.
 */
package com.melremex.pray.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("Unused")
public class DuaCategoryHeaderInfoEntityJsonAdapter(moshi: Moshi) :
  JsonAdapter<DuaCategoryHeaderInfoEntity>() {
  private val options: JsonReader.Options = JsonReader.Options.of("pageTitle")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "pageTitle")

  /**
   * Caches the reflective constructor. It is volatile so a write from one thread is seen by
   * others, and a race only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<DuaCategoryHeaderInfoEntity>? = null

  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("DuaCategoryHeaderInfoEntity").append(')')
  }

  override fun fromJson(reader: JsonReader): DuaCategoryHeaderInfoEntity {
    var pageTitle: String? = null
    // A cleared bit marks a property present in the JSON; set bits fall back to defaults
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for an unknown key, which is skipped
      // along with its value.
      when (reader.selectName(options)) {
        0 -> {
          pageTitle = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Bit 0 cleared means pageTitle was in the JSON, even as null, so the plain constructor is
    // enough. With no pageTitle key, mask0 stays -1 and the default null applies.
    if (mask0 == 0xfffffffe.toInt()) {
      return DuaCategoryHeaderInfoEntity(
        pageTitle = pageTitle
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      var localConstructor = constructorRef
      if (localConstructor == null) {
        localConstructor =
            DuaCategoryHeaderInfoEntity::class.java.getDeclaredConstructor(
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructor
      }
      return localConstructor.newInstance(pageTitle, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: DuaCategoryHeaderInfoEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("pageTitle")
    nullableStringAdapter.toJson(writer, value_.pageTitle)
    writer.endObject()
  }
}
