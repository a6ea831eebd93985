/*
 * Reads and writes SendAgainRequest as a JSON object with msisdn and email keys, using one shared
 * nullable String adapter. fromJson tracks the keys it sees in a two-bit mask to choose between
 * the primary constructor and a cached reflective defaults constructor. toJson writes both keys.
 */
package com.melremex.vxstream.common.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SendAgainRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SendAgainRequest>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "msisdn",
            "email",
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "msisdn")

    @Volatile
    private var constructorRef: Constructor<SendAgainRequest>? = null

    /**
     * Capacity 38: 21 prefix characters, 16 for the type name and 1 parenthesis.
     */
    override fun toString(): String =
        buildString(38) {
            append("GeneratedJsonAdapter(").append("SendAgainRequest").append(')')
        }

    @Suppress("CyclomaticComplexMethod", "LongMethod")
    override fun fromJson(reader: JsonReader): SendAgainRequest {
        var msisdn: String? = null
        var email: String? = null
        @Suppress("LocalVariableName")
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    msisdn = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    email = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }

                -1 -> {
                    // selectName does not consume an unknown key, so its name and then its value
                    // are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFFC means both keys appeared. For {"email":"x"} the mask is 0xFFFFFFFD, so the
        // defaults constructor runs with bit 0 set and msisdn takes its default.
        if (mask0 == 0xFFFFFFFC.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return SendAgainRequest(
                msisdn = msisdn,
                email = email,
            )
        } else {
            // Looked up once and stored in constructorRef; the trailing Int is the defaults mask,
            // and the marker argument is passed as null.
            val localConstructor: Constructor<SendAgainRequest> =
                this.constructorRef ?:
                    SendAgainRequest::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorRef = it }
            return localConstructor.newInstance(
                msisdn,
                email,
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: SendAgainRequest?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Both keys are always written; null values are emitted or dropped according to the
        // writer's serializeNulls setting.
        writer.name("msisdn")
        nullableStringAdapter.toJson(writer, value_.msisdn)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value_.email)
        writer.endObject()
    }
}
