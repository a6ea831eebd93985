/*
 * Converts GeocodingAddress to and from a JSON object of seven optional string fields, all through
 * one shared string adapter. fromJson records which keys it has read in a bitmask. When all seven
 * were read it calls the primary constructor. When any is missing it calls the Kotlin defaults
 * constructor through reflection, so missing fields get their declared defaults. toJson needs a
 * non-null value and names all seven keys in a fixed order. On input, unknown keys are skipped and
 * a repeated key keeps its last value.
 */
package com.melremex.pray.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GeocodingAddressJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GeocodingAddress>() {
  /**
   * Option indexes 0 to 6 must line up with both the when branches and the mask bits 0x01 to 0x40
   * in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("country", "city", "countryCode",
      "tertiaryAdminArea", "postalCode", "adminArea", "subAdminArea")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "country")

  @Volatile
  private var constructorRef: Constructor<GeocodingAddress>? = null

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("GeocodingAddress").append(')') }

  override fun fromJson(reader: JsonReader): GeocodingAddress {
    var country: String? = null
    var city: String? = null
    var countryCode: String? = null
    var tertiaryAdminArea: String? = null
    var postalCode: String? = null
    var adminArea: String? = null
    var subAdminArea: String? = null
    // Starts with every bit set, and each key read clears its own bit, so a set bit among the low
    // seven marks a field that was absent. A JSON null also clears the bit.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          country = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x00000001).inv()
        }
        1 -> {
          city = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x00000002).inv()
        }
        2 -> {
          countryCode = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x00000004).inv()
        }
        3 -> {
          tertiaryAdminArea = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x00000008).inv()
        }
        4 -> {
          postalCode = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x00000010).inv()
        }
        5 -> {
          adminArea = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x00000020).inv()
        }
        6 -> {
          subAdminArea = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x00000040).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All seven fields present: call the primary constructor directly.
    return if (mask0 == 0xffffff80.toInt()) {
      GeocodingAddress(
          country = country,
          city = city,
          countryCode = countryCode,
          tertiaryAdminArea = tertiaryAdminArea,
          postalCode = postalCode,
          adminArea = adminArea,
          subAdminArea = subAdminArea
      )
    } else {
      // For example, JSON with only country and city leaves mask0 as 0xfffffffc, so this branch
      // runs. The five still-set bits tell the constructor to use defaults for the other fields,
      // and the trailing null fills the marker parameter.
      val localConstructor: Constructor<GeocodingAddress> = this.constructorRef ?:
          GeocodingAddress::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      localConstructor.newInstance(
          country,
          city,
          countryCode,
          tertiaryAdminArea,
          postalCode,
          adminArea,
          subAdminArea,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: GeocodingAddress?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("country")
    nullableStringAdapter.toJson(writer, value_.country)
    writer.name("city")
    nullableStringAdapter.toJson(writer, value_.city)
    writer.name("countryCode")
    nullableStringAdapter.toJson(writer, value_.countryCode)
    writer.name("tertiaryAdminArea")
    nullableStringAdapter.toJson(writer, value_.tertiaryAdminArea)
    writer.name("postalCode")
    nullableStringAdapter.toJson(writer, value_.postalCode)
    writer.name("adminArea")
    nullableStringAdapter.toJson(writer, value_.adminArea)
    writer.name("subAdminArea")
    nullableStringAdapter.toJson(writer, value_.subAdminArea)
    writer.endObject()
  }
}
