/*
 * Reads and writes GeocodingResponse as JSON with Moshi, using the keys returnCode, sites and
 * returnDesc. fromJson reads the object once, matches each key against options and passes the
 * value to the string or list adapter. A bit mask records which keys appeared. If all three
 * appeared it calls the plain constructor; otherwise it calls the defaults-aware constructor by
 * reflection, cached in constructorRef. toJson writes the three keys in a fixed order through the
 * same adapters.
 */
package com.melremex.pray.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Generated codes for the [GeocodingResponse] class.
 */
class GeocodingResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GeocodingResponse>() {

    /**
     * Filled lazily on the first read that lacks a key; volatile so other threads see the cached
     * constructor, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<GeocodingResponse>? = null

    /**
     * selectName returns the position in this list, so this order must match the when branches in
     * fromJson; keys not listed give -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "returnCode", "sites", "returnDesc"
    )
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "returnCode"
    )
    private val nullableListOfNullableSitesItemAdapter: JsonAdapter<List<SitesItem?>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java, SitesItem::class.java
            ), emptySet(), "sites"
        )

    override fun toString(): String = "GeneratedJsonAdapter(GeocodingResponse)"

    override fun fromJson(reader: JsonReader): GeocodingResponse {
        reader.beginObject()
        var returnCode: String? = null
        var sites: List<SitesItem?>? = null
        var returnDesc: String? = null
        // Each cleared bit marks a field that was present in the JSON.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Read `returnCode`.
                    returnCode = nullableStringAdapter.fromJson(reader)
                    // A key present with an explicit JSON null still clears its bit, so null then
                    // replaces any default value.
                    mask = mask and 1.inv()
                }
                1 -> {
                    // Read `sites`.
                    sites = nullableListOfNullableSitesItemAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    // Read `returnDesc`.
                    returnDesc = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Starting from -1 and clearing bits 1, 2 and 4 leaves -8 only when all three keys were
        // read; a missing sites key, for example, leaves -1 and ~1 and ~4 = -6.
        if (mask == -8) {
            return GeocodingResponse(
                returnCode = returnCode,
                sites = sites,
                returnDesc = returnDesc
            )
        }
        // Some fields are missing: use the synthetic constructor so their defaults apply.
        val localConstructor: Constructor<GeocodingResponse> = this.constructorRef
            ?: GeocodingResponse::class.java.getDeclaredConstructor(
                String::class.java, List::class.java, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Set bits in mask tell the constructor which parameters take their defaults, and the
        // trailing null fills the marker parameter.
        return localConstructor.newInstance(returnCode, sites, returnDesc, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: GeocodingResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("returnCode")
        nullableStringAdapter.toJson(writer, value.returnCode)
        writer.name("sites")
        nullableListOfNullableSitesItemAdapter.toJson(writer, value.sites)
        writer.name("returnDesc")
        nullableStringAdapter.toJson(writer, value.returnDesc)
        writer.endObject()
    }
}
