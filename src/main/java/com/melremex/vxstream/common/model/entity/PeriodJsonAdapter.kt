/*
 * Converts Period to and from JSON with Moshi, recording which of its five keys appeared so that
 * absent ones can take the constructor's defaults. fromJson reads keys by their position in the
 * option list and clears one mask bit for each key it sees. It then picks either the plain
 * constructor or the Kotlin defaults constructor, which is found by reflection once and cached.
 * toJson writes the five keys in a fixed order through the same shared adapters.
 */
package com.melremex.vxstream.common.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PeriodJsonAdapter(moshi: Moshi) : JsonAdapter<Period>() {
  private val options: JsonReader.Options = JsonReader.Options.of("periodCode", "plans", "selected",
      "title", "badgeText")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "periodCode")

  /**
   * The adapter is built for List<Plan>, so each element goes through the adapter Moshi holds for
   * Plan.
   */
  private val nullableListOfPlanAdapter: JsonAdapter<List<Plan>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Plan::class.java), emptySet(),
      "plans")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "selected")

  /**
   * Volatile, so a constructor cached by one thread is seen by the others; two threads racing on
   * first use may each look it up, and both store the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<Period>? = null

  override fun toString(): String {
      return StringBuilder(28).append("GeneratedJsonAdapter(").append("Period").append(')').toString()
}

  override fun fromJson(reader: JsonReader): Period {
    var periodCode: String? = null
    var plans: List<Plan>? = null
    var selected: Boolean? = null
    var title: String? = null
    var badgeText: String? = null
    reader.beginObject()
    // All bits start set, and each key read clears its own bit, so a set bit among the low five
    // marks a property absent from the JSON; a key present with a null value still clears its bit.
    var mask = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          periodCode = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x00000001.inv()
        }
        1 -> {
          plans = nullableListOfPlanAdapter.fromJson(reader)
          mask = mask and 0x00000002.inv()
        }
        2 -> {
          selected = nullableBooleanAdapter.fromJson(reader)
          mask = mask and 0x00000004.inv()
        }
        3 -> {
          title = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x00000008.inv()
        }
        4 -> {
          badgeText = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x00000010.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All five properties were present in the JSON.
    if (mask == 0xffffffe0.toInt()) {
      return Period(
          periodCode = periodCode,
          plans = plans,
          selected = selected,
          title = title,
          badgeText = badgeText
      )
    } else {
      // For example, JSON holding only title clears bit 3 and leaves 0xfffffff7, so the defaults
      // constructor fills the other four parameters from their declared defaults.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<Period> = this.constructorRef ?:
          Period::class.java.getDeclaredConstructor(String::class.java, List::class.java,
          Boolean::class.javaObjectType, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          periodCode,
          plans,
          selected,
          title,
          badgeText,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: Period?) {
    // Null is rejected here, so callers needing nulls wrap this adapter with nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written, and whether a null value is emitted depends on the writer's
    // serializeNulls setting.
    writer.beginObject()
    writer.name("periodCode")
    nullableStringAdapter.toJson(writer, value_.periodCode)
    writer.name("plans")
    nullableListOfPlanAdapter.toJson(writer, value_.plans)
    writer.name("selected")
    nullableBooleanAdapter.toJson(writer, value_.selected)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("badgeText")
    nullableStringAdapter.toJson(writer, value_.badgeText)
    writer.endObject()
  }
}
