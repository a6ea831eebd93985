/*
 * Converts GeocodingAddress to and from JSON for Moshi using seven fixed key names. Reading walks
 * the object once, stores each known key through one shared nullable String adapter and clears one
 * bit of a mask per key seen. The mask then chooses between the plain constructor and a cached
 * default-argument constructor. Writing emits all seven keys in the order of the options table.
 */
package com.melremex.vxstream.common.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GeocodingAddressJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GeocodingAddress>() {
  /**
   * Order matters: selectName returns the index into this list, so the when branches and the mask
   * bits follow it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("country", "city", "countryCode",
      "tertiaryAdminArea", "postalCode", "adminArea", "subAdminArea")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "country")

  @Volatile
  private var constructorRef: Constructor<GeocodingAddress>? = null

  override fun toString(): String = "GeneratedJsonAdapter(GeocodingAddress)"

  override fun fromJson(reader: JsonReader): GeocodingAddress? {
    var country: String? = null
    var city: String? = null
    var countryCode: String? = null
    var tertiaryAdminArea: String? = null
    var postalCode: String? = null
    var adminArea: String? = null
    var subAdminArea: String? = null

    // Starts with all bits set; bit i (1, 2, 4 … 64) is cleared when key i is read, even if its
    // value is JSON null, so bits still set mark parameters left to their defaults.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown names are dropped with their values; a repeated known key overwrites the
          // earlier value.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          country = nullableStringAdapter.fromJson(reader)
          mask = mask and (1.inv())
        }
        1 -> {
          city = nullableStringAdapter.fromJson(reader)
          mask = mask and (2.inv())
        }
        2 -> {
          countryCode = nullableStringAdapter.fromJson(reader)
          mask = mask and (4.inv())
        }
        3 -> {
          tertiaryAdminArea = nullableStringAdapter.fromJson(reader)
          mask = mask and (8.inv())
        }
        4 -> {
          postalCode = nullableStringAdapter.fromJson(reader)
          mask = mask and (16.inv())
        }
        5 -> {
          adminArea = nullableStringAdapter.fromJson(reader)
          mask = mask and (32.inv())
        }
        6 -> {
          subAdminArea = nullableStringAdapter.fromJson(reader)
          mask = mask and (64.inv())
        }
      }
    }
    reader.endObject()
    // -128 is -1 with the low seven bits cleared, meaning every key was present and no defaults
    // are needed.
    if (mask == -128) {
      return GeocodingAddress(
          country = country,
          city = city,
          countryCode = countryCode,
          tertiaryAdminArea = tertiaryAdminArea,
          postalCode = postalCode,
          adminArea = adminArea,
          subAdminArea = subAdminArea
      )
    }
    // Example: reading only city gives mask -3. The synthetic constructor takes the seven values,
    // this mask and a marker slot passed as null, and uses the default for each set bit.
    val localConstructor: Constructor<GeocodingAddress> = this.constructorRef ?:
        GeocodingAddress::class.java.getDeclaredConstructor(
        String::class.java, String::class.java, String::class.java,
        String::class.java, String::class.java, String::class.java,
        String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
    return localConstructor.newInstance(
        country,
        city,
        countryCode,
        tertiaryAdminArea,
        postalCode,
        adminArea,
        subAdminArea,
        mask,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: GeocodingAddress?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Null fields still go through the String adapter; whether their keys appear depends on the
    // writer's serializeNulls setting.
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
