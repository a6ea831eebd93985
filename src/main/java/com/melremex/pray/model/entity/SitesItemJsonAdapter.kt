/*
 * Reads and writes SitesItem JSON through Moshi. fromJson finds each known key's index in options
 * and hands its value to a per-type adapter. It then clears that key's bit in mask, and skips
 * unknown keys. If all five keys appeared it calls the constructor directly. Otherwise it calls
 * the defaults constructor by reflection with the mask, so absent properties take their declared
 * defaults. toJson writes all five names, including null values.
 */
package com.melremex.pray.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SitesItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SitesItem>() {

    override fun toString(): String = "GeneratedJsonAdapter(SitesItem)"

    /**
     * The order of these names sets the indexes matched in fromJson's when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("formatAddress", "address",
        "aoiFlag", "name", "siteId")

    /**
     * This String adapter is shared by formatAddress, name and siteId.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "formatAddress")

    private val nullableGeocodingAddressAdapter: JsonAdapter<GeocodingAddress?> =
        moshi.adapter(GeocodingAddress::class.java, emptySet(), "address")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "aoiFlag")

    /**
     * Volatile makes a constructor found on one thread visible to others; if two threads race, the
     * lookup just runs twice.
     */
    @Volatile
    private var constructorRef: Constructor<SitesItem>? = null

    override fun fromJson(reader: JsonReader): SitesItem {
        reader.beginObject()
        var formatAddress: String? = null
        var address: GeocodingAddress? = null
        var aoiFlag: Boolean? = null
        var name: String? = null
        var siteId: String? = null
        // All bits start set; bit n stays set while the nth property is absent.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    formatAddress = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    address = nullableGeocodingAddressAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    aoiFlag = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    siteId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every property was read, so no defaults are needed
        if (mask == -32) {
            return SitesItem(
                formatAddress = formatAddress,
                address = address,
                aoiFlag = aoiFlag,
                name = name,
                siteId = siteId
            )
        } else {
            val localConstructor: Constructor<SitesItem> = constructorRef ?:
            SitesItem::class.java.getDeclaredConstructor(String::class.java, GeocodingAddress::class.java,
                Boolean::class.javaObjectType, String::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            // The trailing null fills the marker parameter of the defaults constructor.
            return localConstructor.newInstance(formatAddress, address, aoiFlag, name, siteId, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: SitesItem?) {
        // A null item throws instead of being written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("formatAddress")
        nullableStringAdapter.toJson(writer, value_.formatAddress)
        writer.name("address")
        nullableGeocodingAddressAdapter.toJson(writer, value_.address)
        writer.name("aoiFlag")
        nullableBooleanAdapter.toJson(writer, value_.aoiFlag)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("siteId")
        nullableStringAdapter.toJson(writer, value_.siteId)
        writer.endObject()
    }
}
