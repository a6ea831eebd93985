/*
 * Reads and writes WidgetSubModuleListResource as JSON, delegating values to a nullable Long
 * adapter and a shared nullable String adapter. While reading, a bit mask records which of the
 * three parameters with defaults appeared. When all three appeared the constructor is called
 * directly; otherwise a defaults-aware constructor is found by reflection, cached, and given the
 * mask so that the data class's own defaults fill the rest.
 */
package com.melremex.vxstream.mobile.mvvm.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WidgetSubModuleListResourceJsonAdapter(
  moshi: Moshi
) : JsonAdapter<WidgetSubModuleListResource>() {
  /**
   * The index of each name is what selectName returns, so this order must match the branches in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "title", "iconImage",
      "borderColor", "bgColor", "routeUrl")

  /**
   * The boxed Long type lets a JSON null come through as null instead of failing.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(),
      "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "type")

  /**
   * Holds the reflected constructor after its first lookup, so later reads skip the reflection.
   */
  @Volatile
  private var constructorRef: Constructor<WidgetSubModuleListResource>? = null


  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("WidgetSubModuleListResource").append(')') }

  override fun fromJson(reader: JsonReader): WidgetSubModuleListResource {
    reader.beginObject()
    var id: Long? = null
    var type: String? = null
    var title: String? = null
    var iconImage: String? = null
    var borderColor: String? = null
    var bgColor: String? = null
    var routeUrl: String? = null
    // All bits start set, meaning "use the default"; reading a key clears the bit for its
    // parameter position (4, 5 or 6).
    var mask0 = -1

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = nullableLongAdapter.fromJson(reader)
        1 -> type = nullableStringAdapter.fromJson(reader)
        2 -> title = nullableStringAdapter.fromJson(reader)
        3 -> iconImage = nullableStringAdapter.fromJson(reader)
        4 -> {
          borderColor = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000010.inv()
        }
        5 -> {
          bgColor = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000020.inv()
        }
        6 -> {
          routeUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000040.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This is -1 with bits 0x10, 0x20 and 0x40 cleared, meaning borderColor, bgColor and routeUrl
    // were all present. If only borderColor was read, mask0 is 0xffffffef, so control takes the
    // reflective path.
    if (mask0 == 0xffffff8f.toInt()) {
      return WidgetSubModuleListResource(
          id = id,
          type = type,
          title = title,
          iconImage = iconImage,
          borderColor = borderColor,
          bgColor = bgColor,
          routeUrl = routeUrl
      )
    } else {
      // The extra Int and marker parameters select the constructor that applies defaults for every
      // parameter whose mask bit is still set.
      val localConstructor: Constructor<WidgetSubModuleListResource> = this.constructorRef ?:
          WidgetSubModuleListResource::class.java.getDeclaredConstructor(Long::class.javaObjectType,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The final null fills the marker parameter, which only serves to tell this constructor
      // apart from the plain one.
      return localConstructor.newInstance(
          id,
          type,
          title,
          iconImage,
          borderColor,
          bgColor,
          routeUrl,
          mask0,
          null
      )
    }
  }

  /**
   * All seven names are written in fixed order; nulls go through the nested adapters like any
   * other value.
   */
  override fun toJson(writer: JsonWriter, value_: WidgetSubModuleListResource?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableLongAdapter.toJson(writer, value_.id)
    writer.name("type")
    nullableStringAdapter.toJson(writer, value_.type)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("iconImage")
    nullableStringAdapter.toJson(writer, value_.iconImage)
    writer.name("borderColor")
    nullableStringAdapter.toJson(writer, value_.borderColor)
    writer.name("bgColor")
    nullableStringAdapter.toJson(writer, value_.bgColor)
    writer.name("routeUrl")
    nullableStringAdapter.toJson(writer, value_.routeUrl)
    writer.endObject()
  }
}
