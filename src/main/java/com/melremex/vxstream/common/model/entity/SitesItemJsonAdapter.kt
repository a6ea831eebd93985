/*
 * Reads and writes SitesItem as a JSON object, handing each value to a nullable adapter obtained
 * from the Moshi instance. fromJson walks the object's keys, stores each matched value and clears
 * that field's bit in a mask. It then calls the primary constructor, or, when any key was absent,
 * a reflected default-arguments constructor cached in constructorRef. toJson writes all five keys
 * in a fixed order.
 */
package com.melremex.vxstream.common.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class SitesItemJsonAdapter(moshi: Moshi) : JsonAdapter<SitesItem>() {
    /**
     * Key order fixes the indices selectName returns, 0 for formatAddress through 4 for siteId,
     * matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("formatAddress", "address",
            "aoiFlag", "name", "siteId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "formatAddress")

    private val nullableGeocodingAddressAdapter: JsonAdapter<GeocodingAddress?> =
            moshi.adapter(GeocodingAddress::class.java, emptySet(), "address")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "aoiFlag")

    @Volatile
    private var constructorRef: Constructor<SitesItem>? = null
    override fun toString(): String {
        return buildString(31) {
            append("GeneratedJsonAdapter(").append("SitesItem").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): SitesItem {
        var formatAddress: String? = null
        var address: GeocodingAddress? = null
        var aoiFlag: Boolean? = null
        var name: String? = null
        var siteId: String? = null
        // Starts with all bits set; each key read clears its own bit, from bit 0 for formatAddress
        // up to bit 4 for siteId.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // A key not in options has both its name and its whole value skipped, so
                    // unknown fields are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    formatAddress = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000001.inv()
                }
                1 -> {
                    address = this.nullableGeocodingAddressAdapter.fromJson(reader)
                    mask = mask and 0x00000002.inv()
                }
                2 -> {
                    aoiFlag = this.nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0x00000004.inv()
                }
                3 -> {
                    name = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000008.inv()
                }
                4 -> {
                    siteId = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000010.inv()
                }
            }
        }
        reader.endObject()
        // The mask equals this value only when its low five bits are all cleared, which means
        // every key was present, so the plain constructor receives all values; for example, JSON
        // holding just name leaves the mask at 0xfffffff7 and takes the else branch.
        if (mask == 0xffffffe0.toInt()) {
            return SitesItem(
                    formatAddress = formatAddress,
                    address = address,
                    aoiFlag = aoiFlag,
                    name = name,
                    siteId = siteId
            )
        } else {
            // Kotlin's default-arguments constructor takes the values plus the mask, where a set
            // bit tells it to use that parameter's default, and a trailing marker that is passed
            // as null.
            val localConstructor: Constructor<SitesItem> = this.constructorRef ?:
                    SitesItem::class.java.getDeclaredConstructor(String::class.java,
                    GeocodingAddress::class.java, Boolean::class.javaObjectType, String::class.java,
                            String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it }
            return localConstructor.newInstance(formatAddress, address, aoiFlag, name, siteId,
                    mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: SitesItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("formatAddress")
        this.nullableStringAdapter.toJson(writer, value_.formatAddress)
        writer.name("address")
        this.nullableGeocodingAddressAdapter.toJson(writer, value_.address)
        writer.name("aoiFlag")
        this.nullableBooleanAdapter.toJson(writer, value_.aoiFlag)
        writer.name("name")
        this.nullableStringAdapter.toJson(writer, value_.name)
        writer.name("siteId")
        this.nullableStringAdapter.toJson(writer, value_.siteId)
        writer.endObject()
    }
}
