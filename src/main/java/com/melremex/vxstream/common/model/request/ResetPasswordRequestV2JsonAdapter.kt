/*
 * Reads and writes ResetPasswordRequestV2 as a JSON object with required "password" and "token"
 * strings. Both keys share one String adapter. fromJson skips unknown keys and accepts the two
 * keys in either order, then checks that each one arrived. A parsed request therefore never holds
 * a null field.
 */
package com.melremex.vxstream.common.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ResetPasswordRequestV2JsonAdapter(
    moshi: Moshi
) : JsonAdapter<ResetPasswordRequestV2>() {
    private val options: JsonReader.Options = JsonReader.Options.of("password", "token")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "password")

    override fun toString(): String = "GeneratedJsonAdapter(ResetPasswordRequestV2)"

    override fun fromJson(reader: JsonReader): ResetPasswordRequestV2 {
        var password: String? = null
        var token: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for password throws at once, naming the key in the error.
                    password = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("password", "password", reader)
                }
                1 -> {
                    // A JSON null for token is rejected in the same way as password.
                    token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The checks run in argument order, so when both keys are absent the error names password.
        // A repeated key keeps its last value.
        return ResetPasswordRequestV2(
            password = password ?: throw Util.missingProperty("password", "password", reader),
            token = token ?: throw Util.missingProperty("token", "token", reader)
        )
    }

    /**
     * Writes password then token. A null request throws unless the adapter is wrapped with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: ResetPasswordRequestV2?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("password")
        stringAdapter.toJson(writer, value_.password)
        writer.name("token")
        stringAdapter.toJson(writer, value_.token)
        writer.endObject()
    }
}
