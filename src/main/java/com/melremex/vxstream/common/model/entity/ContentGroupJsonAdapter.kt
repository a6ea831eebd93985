/*
 * Converts ContentGroup to and from a JSON object with keys id, title and titleKey, using Moshi's
 * nullable Long and String adapters for the values. While reading, a bit mask records which keys
 * appeared. If all three did, the plain constructor is used. Otherwise a reflected constructor
 * that takes the mask lets the absent fields fall back to their defaults. Writing always emits all
 * three keys, even when their values are null.
 */
package com.melremex.vxstream.common.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
class ContentGroupJsonAdapter(moshi: Moshi) : JsonAdapter<ContentGroup>() {

  private val options: JsonReader.Options = JsonReader.Options.of("id", "title",
      "titleKey")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "title")

  @Volatile
  private var constructorRef: Constructor<ContentGroup>? = null

  override fun toString(): String = buildString(34) {
    append("GeneratedJsonAdapter(").append("ContentGroup").append(')')
  }

  override fun fromJson(reader: JsonReader): ContentGroup {
    // Bits 0, 1 and 2 start set and are cleared when id, title and titleKey are read.
    var mask0 = -1
    var id: Long? = null
    var title: String? = null
    var titleKey: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and (1.inv())
        }

        1 -> {
          title = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (2.inv())
        }

        2 -> {
          titleKey = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (4.inv())
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 means all three bits are cleared. Example: if only title was read, the mask is -1
    // and ~2 = 0xfffffffd, so id and titleKey keep their defaults.
    return if (mask0 == 0xfffffff8.toInt()) {
      ContentGroup(
          id = id,
          title = title,
          titleKey = titleKey
      )
    } else {
      // The constructor is looked up once and cached in the volatile field, and concurrent callers
      // may each repeat the same lookup.
      val localConstructor: Constructor<ContentGroup> = this.constructorRef ?:
          ContentGroup::class.java.getDeclaredConstructor(Long::class.javaObjectType,
              String::class.java, String::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      localConstructor.newInstance(
          id,
          title,
          titleKey,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ContentGroup?) {
    // A null value is rejected here, so null values must go through a nullSafe() wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableLongAdapter.toJson(writer, value_.id)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("titleKey")
    nullableStringAdapter.toJson(writer, value_.titleKey)
    writer.endObject()
  }
}
