/*
 * Moshi adapter that turns JSON objects with an "activationCode" field into
 * PublicOtpVerificationRequest and writes them back. fromJson reads name by name, records in a
 * bitmask whether the field appeared, and then chooses a constructor. If the field appeared, it
 * calls the primary constructor. If the field was absent, it calls a reflective defaults
 * constructor, which is looked up once and cached in constructorRef. toJson writes the single
 * field.
 */
package com.melremex.vxstream.common.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class PublicOtpVerificationRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PublicOtpVerificationRequest>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("activationCode")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "activationCode",
        )

    override fun fromJson(reader: JsonReader): PublicOtpVerificationRequest {
        var activationCode: String? = null
        // Bit 0 cleared means activationCode was present in the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null still counts as present, so null is passed through
                    // rather than the class default.
                    activationCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                -1 -> {
                    // Unknown names are skipped together with their values, so extra fields in the
                    // JSON do not cause a failure.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: the mask starts at -1 (all bits set), and reading activationCode clears bit 0,
        // giving 0xfffffffe, which selects the primary constructor. If the field is missing, the
        // mask stays -1 and the else branch runs.
        if (mask0 == 0xfffffffe.toInt()) {
            return PublicOtpVerificationRequest(
                activationCode = activationCode,
            )
        } else {
            // Use the synthetic defaults constructor so missing fields get their default values
            val localConstructor: Constructor<PublicOtpVerificationRequest> =
                this.constructorRef ?: PublicOtpVerificationRequest::class.java.getDeclaredConstructor(
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // The mask tells the defaults constructor which arguments to replace with defaults,
            // and the trailing null fills its marker parameter.
            return localConstructor.newInstance(
                activationCode,
                mask0,
                null,
            )
        }
    }

    /**
     * Marked volatile so that a constructor cached by one thread is visible to other threads.
     * Threads that race can only repeat the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<PublicOtpVerificationRequest>? = null

    override fun toJson(writer: JsonWriter, value: PublicOtpVerificationRequest?) {
        if (value == null) {
            // Only non-null values are accepted, and callers needing nulls must use the nullSafe
            // wrapper.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("activationCode")
        nullableStringAdapter.toJson(writer, value.activationCode)
        writer.endObject()
    }

    override fun toString() =
        "GeneratedJsonAdapter(PublicOtpVerificationRequest)"
}
