/*
 * Converts JSON objects to and from Country with Moshi, handing each value to a shared delegate
 * adapter for its type. fromJson matches keys by their index in options and clears one bit of
 * mask0 for each key it reads. If all nine keys appeared, it calls the plain constructor.
 * Otherwise it uses the Kotlin defaults constructor, found by reflection and cached in
 * constructorRef, so that missing keys take Country's declared defaults. toJson writes the nine
 * properties in a fixed order through the same delegates.
 */
package com.melremex.vxstream.common.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * GENERATED CODE - DO NOT MODIFY BY HAND
 */
public class CountryJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Country>() {
  /**
   * The position of each name is the index that selectName returns, and index n owns bit 1 shl n
   * of mask0, so adding or reordering names means changing the bit constants and the -512 check
   * together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "englishName", "arabicName",
      "countryName", "active", "isoCode", "countryPhoneCode", "selected", "flagUrl")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "englishName")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "active")

  /**
   * Lookups can race: two threads may both find it null and both reflect, but each stores an
   * equivalent constructor, so the race only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<Country>? = null

  public override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("Country").append(')') }

  public override fun fromJson(reader: JsonReader): Country? {
    var id: Long? = null
    var englishName: String? = null
    var arabicName: String? = null
    var countryName: String? = null
    var active: Boolean? = null
    var isoCode: String? = null
    var countryPhoneCode: String? = null
    var selected: Boolean? = null
    var flagUrl: String? = null
    // Every bit starts set, and each key that is read clears its bit. For example, reading only
    // "id" and "flagUrl" leaves -1 and ~1 and ~256 = -258.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key clears an already cleared bit and overwrites the earlier value, so the last
      // occurrence wins.
      when (reader.selectName(options)) {
        0 -> {
          id = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and (1.inv())
        }
        1 -> {
          englishName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (2.inv())
        }
        2 -> {
          arabicName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (4.inv())
        }
        3 -> {
          countryName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (8.inv())
        }
        4 -> {
          active = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and (16.inv())
        }
        5 -> {
          isoCode = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (32.inv())
        }
        6 -> {
          countryPhoneCode = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (64.inv())
        }
        7 -> {
          selected = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and (128.inv())
        }
        8 -> {
          flagUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (256.inv())
        }
        -1 -> {
          // An unknown key has its name and whole value skipped, so nested objects are ignored.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -512 is -1 with its low nine bits cleared, meaning every key was present. Explicit JSON
    // nulls still count as present and are passed as null.
    if (mask0 == -512) {
      return Country(
        id = id,
        englishName = englishName,
        arabicName = arabicName,
        countryName = countryName,
        active = active,
        isoCode = isoCode,
        countryPhoneCode = countryPhoneCode,
        selected = selected,
        flagUrl = flagUrl
      )
    }
    // Here at least one key was missing. In the defaults constructor, each set bit tells Country
    // to use its own default for that parameter instead of the null held locally.
    val localConstructorRef = constructorRef
    val constructorToUse: Constructor<Country> = if (localConstructorRef == null) {
      val newInstance =
          Country::class.java.getDeclaredConstructor(Long::class.javaObjectType, String::class.java,
          String::class.java, String::class.java, Boolean::class.javaObjectType, String::class.java,
          String::class.java, Boolean::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER)
      this.constructorRef = newInstance
      newInstance
    } else {
      localConstructorRef
    }
    // The mask goes in the Int slot, and the trailing null fills the constructor-marker parameter.
    return constructorToUse.newInstance(id,
        englishName,
        arabicName,
        countryName,
        active,
        isoCode,
        countryPhoneCode,
        selected,
        flagUrl,
        mask0,
        null)
  }

  public override fun toJson(writer: JsonWriter, value_: Country?) {
    if (value_ == null) {
      // A null Country is rejected rather than written, so callers that need null support wrap
      // this adapter.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableLongAdapter.toJson(writer, value_.id)
    writer.name("englishName")
    nullableStringAdapter.toJson(writer, value_.englishName)
    writer.name("arabicName")
    nullableStringAdapter.toJson(writer, value_.arabicName)
    writer.name("countryName")
    nullableStringAdapter.toJson(writer, value_.countryName)
    writer.name("active")
    nullableBooleanAdapter.toJson(writer, value_.active)
    writer.name("isoCode")
    nullableStringAdapter.toJson(writer, value_.isoCode)
    writer.name("countryPhoneCode")
    nullableStringAdapter.toJson(writer, value_.countryPhoneCode)
    writer.name("selected")
    nullableBooleanAdapter.toJson(writer, value_.selected)
    writer.name("flagUrl")
    nullableStringAdapter.toJson(writer, value_.flagUrl)
    writer.endObject()
  }
}
