/*
 * Converts ForgotPasswordRequest to and from JSON with Moshi. While reading, fromJson clears one
 * mask bit per known key and skips unknown ones. If any key is absent, it builds the object
 * through the reflective defaults constructor cached in constructorRef. toJson emits email, msisdn
 * and captchaToken in that order.
 */
package com.melremex.vxstream.common.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ForgotPasswordRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ForgotPasswordRequest>() {
    /**
     * Position in this list is the index matched by the when branches below, so reordering it
     * would misassign values.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("email", "msisdn",
            "captchaToken")

    /**
     * One adapter serves all three String properties.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "email")

    /**
     * Filled on the first fromJson call that needs it. Later calls reuse the cached constructor.
     */
    @Volatile
    private var constructorRef: Constructor<ForgotPasswordRequest>? = null

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("ForgotPasswordRequest").append(')') }

    override fun fromJson(reader: JsonReader): ForgotPasswordRequest {
        var email: String? = null
        var msisdn: String? = null
        var captchaToken: String? = null
        // Bit 0 stands for email, bit 1 for msisdn and bit 2 for captchaToken. A cleared bit means
        // the key was read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
          when (reader.selectName(options)) {
            0 -> {
              email = nullableStringAdapter.fromJson(reader)
              mask0 = mask0 and 0xfffffffe.toInt()
            }
            1 -> {
              msisdn = nullableStringAdapter.fromJson(reader)
              mask0 = mask0 and 0xfffffffd.toInt()
            }
            2 -> {
              captchaToken = nullableStringAdapter.fromJson(reader)
              mask0 = mask0 and 0xfffffffb.toInt()
            }
            -1 -> {
              // Unknown name, skip it.
              reader.skipName()
              reader.skipValue()
            }
          }
        }
        reader.endObject()
        // With all three keys read, -1 minus bits 0 to 2 gives -8, and the plain constructor is
        // enough.
        if (mask0 == -8) {
            return ForgotPasswordRequest(
                email = email,
                msisdn = msisdn,
                captchaToken = captchaToken
            )
        }
        // Some fields were absent: use the synthetic defaults constructor with the bit mask
        val localConstructor: Constructor<ForgotPasswordRequest> = this.constructorRef
            ?: ForgotPasswordRequest::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }
        // For {"email": "x"}, mask0 is -2, so msisdn and captchaToken get their defaults. The
        // final null is the marker argument.
        return localConstructor.newInstance(
            email,
            msisdn,
            captchaToken,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: ForgotPasswordRequest?) {
        // A null object is rejected here. Wrapping the adapter with nullSafe writes it as JSON
        // null instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Null properties still get a name call. Whether they appear depends on the writer's
        // serializeNulls setting.
        writer.name("email")
        nullableStringAdapter.toJson(writer, value_.email)
        writer.name("msisdn")
        nullableStringAdapter.toJson(writer, value_.msisdn)
        writer.name("captchaToken")
        nullableStringAdapter.toJson(writer, value_.captchaToken)
        writer.endObject()
    }
}
