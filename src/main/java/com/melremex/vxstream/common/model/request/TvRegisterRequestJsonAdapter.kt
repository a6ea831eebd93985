/*
 * Converts TvRegisterRequest to and from a JSON object with two required strings, email and
 * channel. Both use one shared string adapter, and unknown names are skipped while reading.
 * Because neither field has a default, the object is built directly, with no mask or reflection. A
 * null or absent field stops decoding with an exception.
 */
package com.melremex.vxstream.common.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TvRegisterRequestJsonAdapter(moshi: Moshi) : JsonAdapter<TvRegisterRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("email", "channel")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "email")

    /**
     * 39 = 21 + 17 + 1, the exact output length.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("TvRegisterRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): TvRegisterRequest {
        var email: String? = null
        var channel: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // unexpectedNull covers an explicit JSON null; a name that never appears is
                    // caught by missingProperty below, after endObject.
                    email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email",
                            "email", reader)
                }
                1 -> {
                    channel = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channel",
                            "channel", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the JSON has no email, this throws before channel is checked.
        return TvRegisterRequest(
                email = email ?: throw Util.missingProperty("email", "email", reader),
                channel = channel ?: throw Util.missingProperty("channel", "channel", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: TvRegisterRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Fields are written in the same order they are declared.
        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.name("channel")
        stringAdapter.toJson(writer, value_.channel)
        writer.endObject()
    }
}
