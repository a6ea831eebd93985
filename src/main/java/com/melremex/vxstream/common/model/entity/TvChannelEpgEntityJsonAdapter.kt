/*
 * Reads and writes TvChannelEpgEntity as a JSON object with the keys "day", "active" and
 * "epgList". Each value goes to a nullable Moshi adapter for String, Boolean or List of
 * TvChannelEpgList. fromJson collects the three values and clears one mask bit for each key it
 * sees. It uses the direct constructor when all three keys appeared, and the cached reflective
 * defaults constructor otherwise. toJson always writes all three names, with JSON null for null
 * fields.
 */
package com.melremex.vxstream.common.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class TvChannelEpgEntityJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TvChannelEpgEntity>() {
  /**
   * selectName returns 0, 1 or 2 in this order, and the when branches and mask bits below follow
   * the same order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("day", "active", "epgList")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "day")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "active")

  /**
   * Types.newParameterizedType builds the List<TvChannelEpgList> type, so Moshi resolves an
   * element adapter for TvChannelEpgList.
   */
  private val nullableListOfTvChannelEpgListAdapter:
      JsonAdapter<List<TvChannelEpgList>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TvChannelEpgList::class.java),
      emptySet(), "tvChannelEpgList")

  @Volatile
  private var constructorRef: Constructor<TvChannelEpgEntity>? = null

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("TvChannelEpgEntity").append(')') }

  public override fun fromJson(reader: JsonReader): TvChannelEpgEntity {
    // Bit 0 tracks day, bit 1 tracks active and bit 2 tracks epgList. A bit that is still set
    // means its key was not seen.
    var mask0 = -1
    var day: String? = null
    var active: Boolean? = null
    var tvChannelEpgList: List<TvChannelEpgList>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          day = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and -2
        }
        1 -> {
          active = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and -3
        }
        2 -> {
          tvChannelEpgList = nullableListOfTvChannelEpgListAdapter.fromJson(reader)
          mask0 = mask0 and -5
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -8 has bits 0 to 2 cleared, which means all three keys appeared. For example,
    // {"day":"x","epgList":[]} gives -1 and -2 and -5 = -6, so bit 1 stays set and the else branch
    // supplies active's default.
    if (mask0 == -8) {
      return TvChannelEpgEntity(
        day = day,
        active = active,
        tvChannelEpgList = tvChannelEpgList
      )
    } else {
      // The parameter list must match the Kotlin defaults constructor: the three fields, the int
      // mask and the marker, which is passed as null below. Boolean is boxed because active is
      // nullable.
      val localConstructor: Constructor<TvChannelEpgEntity> = this.constructorRef ?:
          TvChannelEpgEntity::class.java.getDeclaredConstructor(String::class.java,
          java.lang.Boolean::class.java, List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
        day,
        active,
        tvChannelEpgList,
        mask0,
        null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: TvChannelEpgEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("day")
    nullableStringAdapter.toJson(writer, value_.day)
    writer.name("active")
    nullableBooleanAdapter.toJson(writer, value_.active)
    writer.name("epgList")
    nullableListOfTvChannelEpgListAdapter.toJson(writer, value_.tvChannelEpgList)
    writer.endObject()
  }
}
