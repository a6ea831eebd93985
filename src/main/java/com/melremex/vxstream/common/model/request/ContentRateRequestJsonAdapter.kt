/*
 * Converts ContentRateRequest to and from JSON with Moshi. fromJson collects both values into
 * nullable locals and builds the object only after endObject, so it rejects both explicit JSON
 * nulls and missing keys. toJson always writes both fields.
 */
package com.melremex.vxstream.common.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ContentRateRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ContentRateRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("seriesId",
            "likesRate")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
            "seriesId")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "likesRate")

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("ContentRateRequest").append(')') }

    override fun fromJson(reader: JsonReader): ContentRateRequest {
        // Null means the key has not been read yet. A repeated key overwrites the earlier value.
        var seriesId: Long? = null
        var likesRate: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
          when (reader.selectName(options)) {
            // A JSON null for this key throws at once through unexpectedNull, before the
            // missing-key check is reached.
            0 -> seriesId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("seriesId",
                    "seriesId", reader)
            1 -> likesRate = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("likesRate",
                    "likesRate", reader)
            -1 -> {
              // Unknown name, skip it.
              reader.skipName()
              reader.skipValue()
            }
          }
        }
        reader.endObject()
        // For input {"seriesId": 5}, likesRate is still null here, so missingProperty is thrown
        // for likesRate.
        return ContentRateRequest(
            seriesId = seriesId ?: throw Util.missingProperty("seriesId", "seriesId", reader),
            likesRate = likesRate ?: throw Util.missingProperty("likesRate", "likesRate", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ContentRateRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("seriesId")
        longAdapter.toJson(writer, value_.seriesId)
        writer.name("likesRate")
        intAdapter.toJson(writer, value_.likesRate)
        writer.endObject()
    }
}
